package com.sky.manhua.adapter;

import android.widget.Toast;

import com.sky.manhua.comment.DataCallback;

import java.util.ArrayList;
import java.util.List;

final class FollowCallback implements DataCallback {
	final PeopleCenterAdapter adapter;
	boolean focused;

	public FollowCallback(PeopleCenterAdapter adapter,boolean isFocused) {
		this.adapter = adapter;
		this.focused = false;
		focused = isFocused;
	}

	// 回调
	@Override
	public final void dataBack(String url, List datas) {
		@SuppressWarnings("unchecked")
		ArrayList<Boolean> arrayList = (ArrayList<Boolean>) datas;
		// A null or empty list counts as failure and leaves the followed state as it was. On
		// success only the first element is read, as the new followed state.
		if (datas == null || datas.size() == 0) {
			// 请求关注失败
			Toast.makeText(adapter.activity, "请求关注失败!", Toast.LENGTH_SHORT).show();
		} else {
			Boolean result = arrayList.get(0);
			// 请求关注成功
			adapter.people.setFocused(result);
			adapter.notifyDataSetChanged();
		}
	}
}
