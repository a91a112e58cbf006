/*
 * Lists the users an account follows or is followed by, loading one page at a time through
 * FriendLoadTask. Parsed UserAccount entries are appended to the list that backs UserListAdapter.
 * The uid and type come from the launching Intent, and type decides both the ApiUrls URL and the
 * title. A footer view with id FOOT_ID asks for the next page. onUsersLoaded advances page,
 * refreshes the list and then resets or removes the footer. Tapping a user opens
 * UserDetailActivity with that user's id and name.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sky.manhua.adapter.UserListAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.UserAccount;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Only FOLLOWER (0) selects the followings list and the "关注" title. Any other value, including the -1
	 * default, is treated as fans.
	 */
	public static final int FANS = 1;

	public static final int FOLLOWER = 0;

	/**
	 * Given to the footer view as its id so onClick can recognise footer taps.
	 */
	public static final int FOOT_ID = 1001;

	/**
	 * Reads id, avatar and login from each array element. Returns null for empty input, for an
	 * empty array, and when the first element fails. A later failure keeps the users parsed so
	 * far: three elements with the third lacking login yield two users.
	 */
	@SuppressWarnings("rawtypes")
	static ArrayList parseUsers(String json) {
		ArrayList users = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONArray jsonarray = new JSONArray(json);
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);
					UserAccount user = new UserAccount();
					user.setUid(jsonobject.getInt("id"));
					user.setFaceUrl(jsonobject.getString("avatar"));
					user.setUsername(jsonobject.getString("login"));
					if (null == users) {
						users = new ArrayList();
					}
					users.add(user);
				}
			} catch (Exception e) {
				AppUtils.log("error",
						"CommentActivity parseComment error = "
								+ e.getMessage());
			}
		}
		return users;
	}

	// Applies a loaded page: -1 means no more users, -2 means an empty response
	static void onUsersLoaded(FriendActivity activity, String json) {
		// page advances only when at least one user was parsed. A parsed-but-empty or unparseable
		// response gives -1, and an empty string gives -2. Both remove the footer, which ends
		// loading from it; success restores the load_more text.
		int result;
		if (!TextUtils.isEmpty(json)) {
			ArrayList loaded = parseUsers(json);
			if (loaded != null && loaded.size() != 0) {
				activity.page++;
				result = 0;
			} else {
				result = -1;
			}
			if (loaded != null && loaded.size() > 0) {
				activity.users.addAll(loaded);
			}
		} else {
			result = -2;
		}
		activity.userAdapter.notifyDataSetChanged();
		activity.footerView.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		if (result == -1) {
			activity.listView.removeFooterView(activity.footerView);
		} else if (result == -2) {
			activity.listView.removeFooterView(activity.footerView);
		} else {
			activity.footerText.setText(R.string.load_more);
		}
	}

	private int userId;
	private int type;
	ListView listView;
	int page = 1;

	private TextView titleView;

	ArrayList users;
	private LayoutInflater inflater;
	View footerView;
	ProgressBar progressBar;
	TextView footerText;
	private Button backButton;

	UserListAdapter userAdapter;

	/**
	 * page is not changed here; within this class only onUsersLoaded advances it.
	 */
	private void loadUsers() {
		new FriendLoadTask(this)
				.execute(new String[] { type == FOLLOWER ? ApiUrls.getFollowingsUrl(userId, page)
						: ApiUrls.getFollowersUrl(
								userId, page) });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case FOOT_ID:
			progressBar.setVisibility(View.VISIBLE);
			footerText.setText(R.string.loading);
			loadUsers();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friend);

		AppUtils.setLight(getWindow());
		inflater = getLayoutInflater();
		userId = getIntent().getIntExtra("uid", -1);
		// finish() does not return from onCreate, so setup and the first load still run for a
		// missing or non-positive uid.
		if (userId <= 0) {
			finish();
		}

		// Defaults to -1, which the checks below treat as fans.
		type = getIntent().getIntExtra("type", -1);

		listView = (ListView) findViewById(R.id.listView);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		if (type == FOLLOWER) {
			titleView.setText("关注");

		} else {
			titleView.setText("粉丝");
		}

		// The footer is built only when the list has none; progressBar and footerText are looked
		// up inside it.
		if (0 == listView.getFooterViewsCount()) {
			footerView = inflater.inflate(R.layout.item_footer_more, null);
			footerView.setVisibility(View.VISIBLE);
			footerView.setId(FOOT_ID);
			footerView.setOnClickListener(this);
			progressBar = (ProgressBar) footerView
					.findViewById(R.id.progressBar);
			footerText = (TextView) footerView.findViewById(R.id.loadMoreText);
			listView.addFooterView(footerView);
		}

		users = new ArrayList();
		userAdapter = new UserListAdapter(this, users);
		listView.setAdapter(userAdapter);

		listView.setOnItemClickListener(this);
		loadUsers();
	}

	@Override
	public void onItemClick(AdapterView view, View child, int pos, long id) {
		Intent intent = new Intent(this, UserDetailActivity.class);
		UserAccount item = (UserAccount) users.get(pos);
		intent.putExtra("uid", item.getUid());
		intent.putExtra("uname",item.getUsername());
		startActivity(intent);
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
