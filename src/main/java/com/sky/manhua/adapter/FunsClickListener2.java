/*
 * Opens FunsActivity for the adapter's topic. The type, the jokePoint id and the topic's follower
 * count are passed as extras.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;

/**
 * 
 * 查看所有跟随用户的数据回调函数
 * 
 * 
 */
final class FunsClickListener2 implements View.OnClickListener {
	final TopicDetailAdapter adapter;

	private final int type;

	/**
	 * 
	 * 构造查看所有跟随用户的数据回调函数的实例
	 * 
	 * @param adapter 宿主
	 * @param type
	 *            类型
	 */
	FunsClickListener2(final TopicDetailAdapter adapter, int type) {
		this.adapter = adapter;
		this.type = type;
	}

	/**
	 * 点击查看
	 * 
	 * @param view
	 *            当前视图
	 */
	@Override
	public final void onClick(final View view) {
		// A type of 100 makes taps do nothing; any other value, including the -1 and 1 that follow
		// requests act on, opens the list.
		if (this.type != 100) {
			Intent intent = new Intent(this.adapter.context,
					FunsActivity.class);
			intent.putExtra("type", this.type);
			intent.putExtra("id", this.adapter.jokePoint.getId());
			intent.putExtra("funsCount", this.adapter.topic.getFuns());
			this.adapter.context.startActivity(intent);
		}
	}
}
