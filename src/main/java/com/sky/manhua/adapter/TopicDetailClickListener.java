/*
 * Opens TopicDetailActivity for the adapter's current jokePoint, passed as a Parcelable under the
 * key topic.detail.key.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrivo.naocanduihua.TopicDetailActivity;

/**
 * 
 * 跳转到专题详情界面的回调函数
 * 
 * 
 */
final class TopicDetailClickListener implements View.OnClickListener {
	final TopicDetailAdapter adapter;

	/**
	 * 
	 * 构造跳转到专题详情界面的回调函数的实例
	 * 
	 * @param adapter
	 */
	TopicDetailClickListener(final TopicDetailAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 跳转到专题界面
	 * 
	 * @param view
	 *            当前视图
	 */
	@Override
	public final void onClick(final View view) {
		final Bundle bundle = new Bundle();
		// jokePoint is read at tap time, so after resetTopic the new one is sent even though the
		// listener was attached earlier.
		bundle.putParcelable("topic.detail.key", this.adapter.jokePoint);
		final Intent intent = new Intent(this.adapter.context,
				TopicDetailActivity.class);
		intent.putExtras(bundle);
		this.adapter.context.startActivity(intent);
	}
}
