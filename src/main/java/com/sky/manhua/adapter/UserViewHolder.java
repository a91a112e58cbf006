/*
 * Caches the avatar and name views of one user_list_item row. UserListAdapter creates it once per
 * inflated row and reads it back from the view tag.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * 列表项存储类,提高效率
 * 
 * 
 */
final class UserViewHolder {

	/** 头像 **/
	ImageView avatar;

	/** 昵称 **/
	TextView nameText;
	final UserListAdapter adapter;

	/**
	 * 首先初始化部件
	 * 
	 * @param view
	 *            当前视图
	 */
	public UserViewHolder(final UserListAdapter adapter, final View view) {
		this.adapter = adapter;
		this.avatar = (ImageView) view.findViewById(R.id.user_list_item_avatar);
		this.nameText = (TextView) view
				.findViewById(R.id.user_picture_list_item_name);
	}
}
