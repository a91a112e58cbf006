/*
 * Callback that tells a single click on a view from a double click.
 */
package com.sky.manhua.comment;

import android.view.View;

public interface ClickCallback {
	public void OnDoubleClick(View v);

	public void OnSingleClick(View v);
}
