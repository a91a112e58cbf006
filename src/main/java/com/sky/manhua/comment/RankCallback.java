/*
 * Receives loaded images from ImageLoadTask, either a whole list or one object.
 */
package com.sky.manhua.comment;

import java.util.List;

public interface RankCallback {
	public void onRank(List list);
	
	public void onRank(Object object);
}
