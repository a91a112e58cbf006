/*
 * Shows another user's profile. onCreate reads uid and uname from the intent, wires the views,
 * fills the four-row stats list with labels only and starts a UserDetailLoader thread.
 * handleDetailResult and handleFollowResult are static methods that apply a reply string to this
 * activity: one fills the header, list and follow buttons, the other swaps the follow buttons.
 * Follow, unfollow and send-message taps by a logged-out viewer go to LoginActivity. For a
 * logged-in viewer, follow and unfollow taps show a shared LoadingDialog and start FollowTask or
 * CancelFollowTask. List rows open the user's works, followings or followers, but only once
 * userInfo has loaded with a positive uid.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.comment.BmGetThread;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.view.CornerListView;
import app.ui.LoadingDialog;

import app.network.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * 此Activity的GA标签
	 */
	public static final String GACategory = "UserDetailActivity";
	/**
	 * Action name sent with every analytics event from this screen.
	 */
	public static final String GAAction = "个人中心";
	public static final String HEAD_PHOTO_NAME = "head_photo";
	public static final String LIST_ICON = "icon";
	/**
	 * Map keys for each list row. The adapter binds LIST_NAME to the item title view and
	 * LIST_VALUE to the subtitle view.
	 */
	public static final String LIST_NAME = "name";
	public static final String LIST_VALUE = "value";
	/**
	 * Type codes for handleFollowResult. ADD is a follow, and any other type, including CANCEL, is
	 * handled as an unfollow.
	 */
	public static final int ADD = 0;
	public static final int CANCEL = 1;
	/**
	 * Profile uid from the uid extra, or -1 when the extra is absent.
	 */
	private int uid;
	private String userName;
	private CornerListView infoList = null;
	/**
	 * Four row maps backing listAdapter. initListData refills this same list object so the adapter
	 * keeps its reference.
	 */
	private ArrayList listData = null;
	ImageView avatar, msgIcon;
	Button unfollowButton, followButton, msgButton;
	TextView usernameView, salaryView;
	/**
	 * Parsed profile, null until a reply parses. The row clicks check it before use.
	 */
	UserAccount userInfo;
	SimpleAdapter listAdapter;
	LinearLayout refreshLayout;
	ProgressBar loadingProgress;
	Button retryButton;
	private View backButton;
	private TextView titleView;
	private BmGetThread loadTask;
	/**
	 * Created on the first follow or unfollow tap and reused afterwards. handleFollowResult
	 * dismisses it.
	 */
	LoadingDialog progressDialog;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.refreshImg) {
			loadUserDetail();
		} else if (id == R.id.btnBack) {
			finish();
		} else if (id == R.id.btnCancelFollow) {
			// Follow actions need a logged-in user. Without one, no request is made and the viewer
			// is sent to login.
			if (ApplicationContext.user == null) {
				AppUtils.showToast(this, "请您先登录", Toast.LENGTH_SHORT);
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				// Shown before the task starts so it covers the request until the reply is
				// applied.
				if (progressDialog == null)
					progressDialog = new LoadingDialog(this);
				progressDialog.show();
				new CancelFollowTask(this).execute();
			}
		} else if (id == R.id.btnFollow) {
			if (ApplicationContext.user == null) {
				AppUtils.showToast(this, "请您先登录", Toast.LENGTH_SHORT);
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				if (progressDialog == null)
					progressDialog = new LoadingDialog(this);
				progressDialog.show();
				new FollowTask(this).execute();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail);
		// A missing uid extra gives -1, which is passed as is into the detail URL.
		uid = getIntent().getIntExtra("uid", -1);
		userName = getIntent().getStringExtra("uname");
		avatar = (ImageView) findViewById(R.id.ivAvatar);
		avatar.setOnClickListener(this);
		infoList = (CornerListView) findViewById(R.id.lvUserInfo);
		infoList.setOnItemClickListener(this);
		usernameView = (TextView) findViewById(R.id.tvUsername);
		salaryView = (TextView) findViewById(R.id.tvSalary);
		msgIcon = (ImageView) findViewById(R.id.ivMsg);
		msgButton = (Button) findViewById(R.id.btnSendMsg);
		unfollowButton = (Button) findViewById(R.id.btnCancelFollow);
		unfollowButton.setOnClickListener(this);
		followButton = (Button) findViewById(R.id.btnFollow);
		followButton.setOnClickListener(this);
		refreshLayout = (LinearLayout) findViewById(R.id.refreshImg);
		loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
		retryButton = (Button) findViewById(R.id.retryButton);
		refreshLayout.setOnClickListener(this);
		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setText(userName);
		// Rows are built before the adapter, so the labels show while the profile loads.
		initListData();
		listAdapter = new SimpleAdapter(this, listData, R.layout.cornerlistitem_up_down,
				new String[] { LIST_NAME, LIST_VALUE }, new int[] { R.id.tvUserInfoItem, R.id.tvSubTitle });
		infoList.setAdapter(listAdapter);
		loadUserDetail();
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View item, int position, long id) {
		// Positions follow initListData's order: 0 is works, 1 followings and 2 followers. The
		// salary row at 3 has no action.
		if (position == 0) {
			if (userInfo != null && userInfo.getUid() > 0) {
				Intent intent = new Intent(this, OtherPeopleWorkActivity.class);
				intent.putExtra("uid", userInfo.getUid());
				intent.putExtra("uname", userInfo.getUsername());
				startActivity(intent);
				AnalyticsUtils.GATrack(GACategory, GAAction, "跳转到他人的神作页");
			} else {
				AppUtils.showToast(this, "暂时无法查看该用户的信息", Toast.LENGTH_SHORT);
			}
		} else if (position == 1) {
			if (userInfo != null && userInfo.getUid() > 0) {
				// A zero count shows a toast instead of opening FriendActivity. Type 0 is sent for
				// the followings row, and type 1 for the followers row.
				if (userInfo.getFriendCount() == 0) {
					AppUtils.showToast(this, "暂无关注", Toast.LENGTH_SHORT);
				} else {
					Intent intent = new Intent(this, FriendActivity.class);
					intent.putExtra("uid", userInfo.getUid());
					intent.putExtra("type", 0);
					startActivity(intent);
					AnalyticsUtils.GATrack(GACategory, GAAction, "跳转到他人的关注页");
				}
			} else {
				AppUtils.showToast(this, "暂时无法查看该用户的信息", Toast.LENGTH_SHORT);
			}
		} else if (position == 2) {
			if (userInfo != null && userInfo.getUid() > 0) {
				if (userInfo.getFollowerCount() == 0) {
					AppUtils.showToast(this, "暂无粉丝", Toast.LENGTH_SHORT);
				} else {
					Intent intent = new Intent(this, FriendActivity.class);
					intent.putExtra("uid", userInfo.getUid());
					intent.putExtra("type", 1);
					startActivity(intent);
					AnalyticsUtils.GATrack(GACategory, GAAction, "跳转到他人的粉丝页");
				}
			} else {
				AppUtils.showToast(this, "暂时无法查看该用户的信息", Toast.LENGTH_SHORT);
			}
		}
	}

	private void loadUserDetail() {
		// Hides the retry controls and shows the spinner. handleDetailResult reverses this.
		refreshLayout.setVisibility(View.GONE);
		retryButton.setVisibility(View.GONE);
		loadingProgress.setVisibility(View.VISIBLE);
		// When logged in, the viewer's uid and token are added to the request. Otherwise only the
		// profile uid is sent.
		String url = (ApplicationContext.user != null) ? ApiUrls.getUserDetailUrl(uid,
				ApplicationContext.user.getUid(), ApplicationContext.user.getToken()) : ApiUrls
				.getUserDetailUrl(uid);
		// Each call starts a fresh loader thread and stores it in loadTask.
		loadTask = new UserDetailLoader(this, url);
		loadTask.start();
	}

	// Applies the server's reply to a follow (ADD) or unfollow (CANCEL) request.
	static void handleFollowResult(UserDetailActivity activity, int type, String result) {
		// progressDialog must already exist, as it does after a follow or unfollow tap.
		activity.progressDialog.dismiss();
		boolean following;
		// An empty reply or bad JSON counts as a failed request for either type, so the buttons
		// stay as they are and the failure toast is shown.
		if (!TextUtils.isEmpty(result)) {
			try {
				// A reply without a following key also throws JSONException. After ADD, true means
				// success. After any other type, false means success.
				following = new JSONObject(result).getBoolean("following");
			} catch (JSONException e) {
				e.printStackTrace();
				// Choosing the opposite of the wanted state sends the branch below to the failure
				// toast. For example, a failed ADD sets following to false.
				following = (type != ADD);
			}
		} else {
			following = (type != ADD);
		}
		if (type == ADD) {
			if (following) {
				activity.followButton.setVisibility(View.GONE);
				activity.unfollowButton.setVisibility(View.VISIBLE);
			} else {
				AppUtils.showToast(activity, "操作失败!", Toast.LENGTH_SHORT);
			}
		} else if (!following) {
			activity.unfollowButton.setVisibility(View.GONE);
			activity.followButton.setVisibility(View.VISIBLE);
		} else {
			AppUtils.showToast(activity, "操作失败!", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Applies a profile reply to the activity. It always restores the refresh and retry controls
	 * first, then parses the reply into userInfo.
	 */
	static void handleDetailResult(UserDetailActivity activity, String result) {
		activity.refreshLayout.setVisibility(View.VISIBLE);
		activity.retryButton.setVisibility(View.VISIBLE);
		activity.loadingProgress.setVisibility(View.GONE);
		// An empty reply leaves any earlier userInfo in place and only shows the reload toast.
		if (TextUtils.isEmpty(result)) {
			AppUtils.showToast(activity, "加载失败,请您刷新重试", Toast.LENGTH_SHORT);
		} else {
			try {
				activity.userInfo = new UserAccount(result);
			} catch (JSONException e) {
				e.printStackTrace();
				// A parse failure leaves userInfo null and hides the message and follow controls.
				// Row clicks then show the "cannot view" toast.
				activity.userInfo = null;
				activity.msgButton.setVisibility(View.GONE);
				activity.msgIcon.setVisibility(View.GONE);
				activity.followButton.setVisibility(View.GONE);
				activity.unfollowButton.setVisibility(View.GONE);
			}
			// On success, the name, avatar, salary and list rows are refreshed. initListData
			// rebuilds the rows in place, and notifyDataSetChanged then shows them.
			if (activity.userInfo != null) {
				activity.msgButton.setVisibility(View.VISIBLE);
				activity.msgIcon.setVisibility(View.VISIBLE);
				activity.usernameView.setText(activity.userInfo.getUsername());
				ImageLoader.getInstance().loadBitmapForce(activity.avatar, activity.userInfo.getFaceUrl(), 0, 0);
				activity.salaryView.setText(activity.userInfo.getSalary() + "");
				activity.initListData();
				activity.listAdapter.notifyDataSetChanged();
				// FOLLOW_YES shows only the unfollow button. Any other follow state shows only the
				// follow button.
				if (activity.userInfo.getFollowinfo() == UserAccount.FOLLOW_YES) {
					activity.followButton.setVisibility(View.GONE);
					activity.unfollowButton.setVisibility(View.VISIBLE);
				} else {
					activity.followButton.setVisibility(View.VISIBLE);
					activity.unfollowButton.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Rebuilds exactly four rows in order: works, followings, followers and salary. Values are set
	 * only when userInfo exists, so before loading each row has a label only.
	 */
	public void initListData() {
		// The list object is reused, because listAdapter was built on it in onCreate.
		if (listData == null) {
			listData = new ArrayList();
		} else {
			listData.clear();
		}
		Map map1 = new HashMap();
		Map map2 = new HashMap();
		Map map3 = new HashMap();
		Map map4 = new HashMap();
		map1.put(LIST_NAME, "神作: ");
		map2.put(LIST_NAME, "关注: ");
		map3.put(LIST_NAME, "粉丝: ");
		map4.put(LIST_NAME, "尼玛币: ");
		if (userInfo != null) {
			map1.put(LIST_VALUE, userInfo.getPublicArticles() + "");
			map2.put(LIST_VALUE, userInfo.getFriendCount() + "");
			map3.put(LIST_VALUE, userInfo.getFollowerCount() + "");
			map4.put(LIST_VALUE, userInfo.getSalary() + "");
		}
		listData.add(map1);
		listData.add(map2);
		listData.add(map3);
		listData.add(map4);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Start and stop calls are paired with EasyTracker so the screen's visible time is
		// reported.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Opens SendMsgActivity for the shown user with tid and tname extras, or sends a logged-out
	 * viewer to login. userInfo must be loaded before a logged-in tap.
	 */
	public void sendMsgBtnEvent(View v) {
		if (ApplicationContext.user == null) {
			AppUtils.showToast(this, "请您先登录", Toast.LENGTH_SHORT);
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			Intent intent = new Intent(this, SendMsgActivity.class);
			intent.putExtra("tid", userInfo.getUid());
			intent.putExtra("tname", userInfo.getUsername());
			startActivity(intent);
		}
	}
}
