/*
 * Holds the avatar, text, time, name and reply button views of one message row, looked up once
 * from the row's root view so MessageAdapter can rebind a recycled row without searching again.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class MessageViewHolder {

	ImageView avatar;
	TextView content;
	TextView time;
	TextView name;
	Button replyButton;

	public MessageViewHolder(View rootView) {
		avatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
		content = (TextView) rootView.findViewById(R.id.tv_content);
		time = (TextView) rootView.findViewById(R.id.tv_time);
		name = (TextView) rootView.findViewById(R.id.tv_name);
		replyButton = (Button) rootView.findViewById(R.id.btn_reply);
	}
}
