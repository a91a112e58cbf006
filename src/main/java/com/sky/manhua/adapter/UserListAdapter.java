package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.UserAccount;

import java.util.ArrayList;

/**
 * 用户列表适配器
 * 
 * 
 */
public final class UserListAdapter extends BaseAdapter {
	/** 加载器 **/
	LayoutInflater inflater = (LayoutInflater) ApplicationContext.mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	/** 环境 **/
	Activity activity;

	/**
	 * Holds UserAccount elements; null is allowed and counts as an empty list.
	 */
	private ArrayList users;

	/**
	 * 构造用户列表适配器的实例
	 * 
	 * @param activity
	 *            环境
	 * @param userList
	 *            用户列表
	 */
	public UserListAdapter(final Activity activity, ArrayList userList) {
		this.activity = activity;
		users = userList;
	}

	/**
	 * 获取用户个数
	 * 
	 * @return 用户个数
	 */
	public final int getCount() {
		// A null list gives 0 rows, so getView is never asked to read from it.
		return this.users == null ? 0 : this.users.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * 获取具体的列表项
	 * 
	 * @param position
	 *            当前位置
	 * @param convertView
	 *            被缓存的视图
	 * @param parent
	 *            父视图
	 * @return 列表项
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		final UserViewHolder viewHolder;
		// A new row is inflated and tagged with its holder; a recycled row gets its holder back
		// from the tag, which skips the view lookups.
		if (convertView == null) {
			// Inflating with a null parent means the layout parameters declared on the item's root
			// are not applied.
			convertView = this.inflater.inflate(R.layout.user_list_item, null);
			viewHolder = new UserViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserViewHolder) convertView.getTag();
		}
		final UserAccount user = (UserAccount) this.users.get(position);
		viewHolder.nameText.setText(user.getUsername());
		ImageLoader.getInstance().loadBitmapForce(viewHolder.avatar,
				user.getFaceUrl(), R.drawable.ic_default_face, 0);
		// A new listener is set on every bind, so a recycled avatar opens the user now shown in
		// this row.
		viewHolder.avatar.setOnClickListener(new UserClickListener(this, user));
		return convertView;
	}
}
