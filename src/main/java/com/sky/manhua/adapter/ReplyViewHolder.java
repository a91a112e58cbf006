/*
 * Caches the widgets of a share row: share button, avatar, cover, title, content text, the like,
 * cai and comment counts and a container layout. An adapter looks them up once per inflated view.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

public final class ReplyViewHolder {
	/**
	 * Every id comes from the share_holder group, so the view must come from a layout that defines
	 * them; a missing id leaves its field null.
	 */
	public ReplyViewHolder(View view) {
		this.shareButton = (Button) view.findViewById(R.id.share_holder_share);
		this.avatar = (ImageView) view.findViewById(R.id.share_holder_avatar);
		this.cover = (ImageView) view.findViewById(R.id.share_holder_cover);
		this.title = (TextView) view.findViewById(R.id.share_holder_title);
		this.subtitle = (TextView) view.findViewById(R.id.share_holder_content);
		this.likeText = (TextView) view.findViewById(R.id.share_holder_likecount);
		this.caiText = (TextView) view
				.findViewById(R.id.share_holder_caicount);
		this.commentText = (TextView) view
				.findViewById(R.id.share_holder_comickcount);
		this.container = (LinearLayout) view
				.findViewById(R.id.share_holder_container);
	}

	TextView caiText;
	TextView commentText;
	Button shareButton;
	ImageView avatar;
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView likeText;
	LinearLayout container;
}
