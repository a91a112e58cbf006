/*
 * Builds a status line above a list and, right away, fetches page 1 of the inbox or outbox for the
 * logged-in user on a background BmGetThread. showMessages parses the JSON array into the list the
 * adapter shares and updates the status line.
 */
package com.sky.manhua.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sky.manhua.adapter.MessageAdapter;
import com.sky.manhua.comment.BmGetThread;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.PrivateMessage;
import com.sky.manhua.maker.bean.ApiResult;
import com.telrivo.naocanduihua.ApplicationContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * One page of the private messages screen: the logged-in user's received (PrivateMessage.IN_MSG)
 * or sent (PrivateMessage.OUT_MSG) messages in a list. The server answers with a JSON array of
 * message objects.
 */
public class ReplyDialog extends LinearLayout {

	private final int type;
	private final ArrayList messages = new ArrayList();
	private final MessageAdapter adapter;
	private final TextView stateText;

	public ReplyDialog(Activity activity, int type) {
		super(activity);
		this.type = type;
		setOrientation(VERTICAL);
		stateText = new TextView(activity);
		stateText.setGravity(Gravity.CENTER);
		stateText.setPadding(0, 30, 0, 30);
		stateText.setTextColor(Color.GRAY);
		addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ListView listView = new ListView(activity);
		// The adapter holds the same messages list, so filling it and calling notifyDataSetChanged
		// is what shows the rows.
		adapter = new MessageAdapter(activity, this, messages, type);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadMessages();
	}

	private void loadMessages() {
		if (ApplicationContext.user == null) {
			stateText.setText("请您先登录");
			return;
		}
		stateText.setText("正在加载...");
		// Only page 1 is requested; the type picks the outbox or inbox URL.
		String url = type == PrivateMessage.OUT_MSG
				? ApiUrls.getOutboxUrl(ApplicationContext.user.getUid(), 1, ApplicationContext.user.getToken())
				: ApiUrls.getInboxUrl(ApplicationContext.user.getUid(), 1, ApplicationContext.user.getToken());
		new BmGetThread(url) {
			@Override
			protected ApiResult handleResult(String result) {
				showMessages(result);
				// The result is handled here directly, so nothing is passed back.
				return null;
			}
		}.start();
	}

	// Runs on the UI thread (BmGetThread delivers there)
	void showMessages(String result) {
		// An empty or null body counts as a failed load, and the current rows are left alone.
		if (TextUtils.isEmpty(result)) {
			stateText.setText("加载失败");
			return;
		}
		messages.clear();
		try {
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				messages.add(new PrivateMessage(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Drops the rows parsed before the error so no partial list is shown.
			messages.clear();
			adapter.notifyDataSetChanged();
			stateText.setText("加载失败");
			return;
		}
		adapter.notifyDataSetChanged();
		// The status line stays for an empty result and is hidden only once there are rows.
		if (messages.size() == 0) {
			stateText.setText(type == PrivateMessage.OUT_MSG ? "还没有发出去的纸条" : "还没有收到纸条");
		} else {
			stateText.setVisibility(View.GONE);
		}
	}
}
