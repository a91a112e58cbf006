package com.sky.manhua.view;

/**
 * Told by PullToRefresh when the list is pulled down past the header and released.
 */
public interface UpdateListener {
	void onUpdate();
}
