/*
 * Receives the result of a follow toggle request and stores the new follow state on
 * TopicDetailAdapter, whose header then redraws the follow button from it.
 */
package com.sky.manhua.adapter;

import android.widget.Toast;

import com.sky.manhua.comment.DataCallback;

import java.util.List;

/**
 * 
 * 关注的回调函数
 * 
 * 
 */
final class FollowCallback2 implements DataCallback {
	final TopicDetailAdapter adapter;

	/**
	 * 构造关注的回调函数的实例
	 * 
	 * @param adapter
	 */
	FollowCallback2(final TopicDetailAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 关注的回调
	 * 
	 * @param url
	 *            字符串
	 * @param result
	 *            结果
	 */
	@Override
	public final void dataBack(final String url, final List result) {
		// The first element is cast to Boolean, so a non-empty result must start with one; a null
		// or empty list keeps the old state and shows a failure toast.
		if ((result != null) && (result.size() != 0)) {
			this.adapter.following = (Boolean) result.get(0);
			this.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(this.adapter.context, "请求关注失败!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
