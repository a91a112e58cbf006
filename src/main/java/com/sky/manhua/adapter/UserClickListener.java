/*
 * Opens UserDetailActivity for one user from UserListAdapter, passing the user's uid and name as
 * the extras uid and uname.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.UserDetailActivity;
import com.sky.manhua.entity.UserAccount;

/**
 * 
 * 点击用户查看详情的回调函数
 * 
 * 
 */
final class UserClickListener implements View.OnClickListener {
	final UserListAdapter adapter;

	/**
	 * Captured when the row is bound, so a tap refers to the user shown at that moment; rebinding
	 * the row attaches a new listener.
	 */
	private final UserAccount user;

	/**
	 * 
	 * 构造点击用户查看详情的回调函数的实例
	 * 
	 * @param adapter 宿主
	 * @param user
	 *            用户信息
	 */
	UserClickListener(final UserListAdapter adapter, final UserAccount user) {
		this.adapter = adapter;
		this.user = user;
	}

	/**
	 * 点击查看
	 * 
	 * @param view
	 *            当前视图
	 */
	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(this.adapter.activity,
				UserDetailActivity.class);
		intent.putExtra("uid", this.user.getUid());
		intent.putExtra("uname", this.user.getUsername());
		this.adapter.activity.startActivity(intent);
	}
}
