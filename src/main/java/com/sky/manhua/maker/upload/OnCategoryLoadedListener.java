/*
 * Callback that CategoryLoadTask invokes when it finishes, with the category list, which may be
 * null.
 */
package com.sky.manhua.maker.upload;

import java.util.ArrayList;

public interface OnCategoryLoadedListener {

	public abstract void onFinish(ArrayList list);

}
