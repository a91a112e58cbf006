package com.sky.manhua.adapter;

import android.view.View;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.comment.DataLoader;

final class FollowClickListener implements View.OnClickListener {
	final TopicDetailAdapter adapter;

	private final int type;

	/**
	 * 构建特定类型的关注回调函数
	 * 
	 * @param adapter
	 *            宿主
	 * @param type
	 *            类型
	 */
	FollowClickListener(final TopicDetailAdapter adapter, int type) {
		this.adapter = adapter;
		this.type = type;
	}

	/**
	 * 关注专题与人物
	 * 
	 * @param v
	 *            当前视图
	 */
	@Override
	public final void onClick(final View v) {
		// A null user means no one is signed in, and nothing is sent. The user is kept in a static
		// field shared by all TopicDetailAdapter instances.
		TopicDetailAdapter.currentUser = ApplicationContext.getUser(true, this.adapter.context);
		if (TopicDetailAdapter.currentUser != null)
			switch (this.type) {
			// -1 toggles a series and 1 toggles a meme; other types send nothing. The new state
			// arrives through FollowCallback2 rather than being set here.
			case -1: {
				new DataLoader().loadFocus("https://api.comics.example/series/"
						+ this.adapter.jokePoint.getId()
						+ "/toggle_star.app?" + "client_id=YOUR_CLIENT_ID"
						+ "&access_token=" + TopicDetailAdapter.currentUser.getToken()
						+ "&user_id=" + TopicDetailAdapter.currentUser.getUid(),
						new FollowCallback2(adapter));
				break;
			}
			case 1: {
				new DataLoader().loadFocus("https://api.comics.example/memes/"
						+ this.adapter.jokePoint.getId()
						+ "/toggle_star.app?" + "client_id=YOUR_CLIENT_ID"
						+ "&access_token=" + TopicDetailAdapter.currentUser.getToken()
						+ "&user_id=" + TopicDetailAdapter.currentUser.getUid(),
						new FollowCallback2(adapter));
				break;
			}
			}
	}
}
