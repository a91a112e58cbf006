/*
 * Caches the header widgets of the topic detail list, which TopicDetailAdapter inflates from
 * topic_detail_top and binds at position 0.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * 列表项存储类,提高效率
 * 
 * 
 */
final class TopicViewHolder {
	public TopicViewHolder(View view) {
		this.avatar = (ImageView) view.findViewById(R.id.article_holder_talent_avatar);
		this.name = (TextView) view.findViewById(R.id.article_holder_title);
		this.info = (TextView) view.findViewById(R.id.works_count);
		this.followButton = (Button) view.findViewById(R.id.btn_follow);
		// favButton is looked up under the divider id and cast to Button, so that element in the
		// header layout must be a Button; the adapter uses it to open the topic detail screen.
		this.favButton = (Button) view.findViewById(R.id.detail_holder_divider);
		// rewardButton shows the follower count, and the adapter wires it to open the follower
		// list.
		this.rewardButton = (Button) view.findViewById(R.id.btn_reward);
	}

	ImageView avatar;
	TextView name;
	TextView info;
	Button followButton;
	Button favButton;
	Button rewardButton;
}
