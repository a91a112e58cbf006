/*
 * Personal center that lists a user's profile and articles, either the signed-in user's own
 * (isMyCenter) or another user's given by the "id" extra. The profile, which holds articleList, is
 * loaded by loadProfile through DataLoader and PeopleCenterDataCallback2, and article pages by
 * loadArticles through PeopleCenterDataCallback, while PeopleCenterAdapter shows that shared
 * profile. Pull-to-refresh and the refresh button reload the profile, checking login first for
 * one's own center. A head photo is cropped to 150x150, compressed, saved to external storage and
 * uploaded with AsyncUploadTask, and a cancel-login receiver lives from onCreate to onDestroy.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.PeopleCenterAdapter;
import com.sky.manhua.entity.PeopleCenter;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.maker.upload.AsyncUploadTask;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.comment.MenuPopupWindow;
import app.ui.LoadingDialog;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/*
 * 个人中心 “我”动态 收藏 查看个人热门动态
 */

public class PeopleCenterActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final String HEAD_PHOTO_NAME = "head_photo";
	public static final int LOGIN_RESQUEST_CODE = 100;
	/**
	 * Used as a result code: a child returning 1001 makes onActivityResult reload the profile.
	 */
	public static final int FOOT_ID = 1001;

	PeopleCenter profile = null;
	/**
	 * 1-based; reset to 1 by full reloads and incremented before fetching the next page.
	 */
	int currentPage = 1; // 当前请求页码
	BroadcastReceiver cancelLoginReceiver = new PeopleCenterReceiver(this);
	private PullToRefresh refreshView;
	final Handler handler = new PeopleCenterHandler(this);
	private AdapterView.OnItemClickListener itemClickListener = new PeopleCenterItemClickListener(
			this);
	/**
	 * When set, loadArticles reloads the current page instead of moving on.
	 */
	boolean reverseLoad = false;

	int userId; // 中心人物的id
	boolean isMyCenter; // 是否为我中心 (是否为我个人中心)
	private String userName; // 中心人物的姓名

	private UserAccount currentUser; // 当前用户
	TextView refreshButton; // 刷新按钮
	ArrayList articleList;
	ListView listView;
	PeopleCenterAdapter adapter;
	LoadingDialog progressDialog; // 返回图片时需要加 dialog
	private AsyncUploadTask uploadTask;
	boolean initialized = false; // 是否初始化了
	int pendingAction; // 待处理的动作
	DataLoader apiClient;

	/**
	 * 上次ListView所在的位置
	 */
	int lastScrollPosition = 0;

	/**
	 * 构建关于用户热点的请求地址
	 */
	private String buildArticlesUrl(int pageIndex) {
		// Own-center URLs carry the logged-in user's credentials and per_page=25, so
		// ApplicationContext.user must be set; another user's URL carries only that user's id, the
		// page and group_id=295.
		String url;
		if (isMyCenter) {
			url = "http://api.service.example/users/" + ApplicationContext.user.getUid()
					+ "/articles/page/" + pageIndex
					+ ".app?group_id=295"
					+ "&client_id=YOUR_CLIENT_ID&access_token="
					+ ApplicationContext.user.getToken() + "&user_id="
					+ ApplicationContext.user.getUid() + "&per_page=25";
		} else {
			url = "http://api.service.example/users/" + userId + "/articles/page/"
					+ pageIndex + ".app?group_id=295";
		}
		return url;
	}

	private static String getExternalFilePath(String fileName) {
		// The name is joined under the external storage root with no extension, so HEAD_PHOTO_NAME
		// becomes a file named head_photo there.
		String filePath = Environment.getExternalStorageDirectory() + File.separator
				+ fileName;
		return filePath;
	}

	/**
	 * 刷新用户相关数据
	 */
	private void refreshUser() {
		currentUser = ApplicationContext.getUser(true, this);
		if (currentUser == null)
			return;

		loadProfile();
	}

	/**
	 * The flags are tested in order isPage2, reverseLoad, isPage3, isPage4 and only the first true
	 * one acts; reverseLoad beyond page 1 passes articleList.size() - 2, e.g. 23 for 25 loaded
	 * items, and isPage4 resets the page and reloads the profile rather than the articles.
	 */
	final void loadArticles(boolean isPage2, boolean isPage3, boolean isPage4) {
		if (isPage2) {
			currentPage = 1;
			apiClient.loadMyWorks(buildArticlesUrl(currentPage),
					new PeopleCenterDataCallback(this, true, 0));
		} else if (reverseLoad) {
			if (currentPage == 1) {
				apiClient.loadMyWorks(buildArticlesUrl(currentPage),
						new PeopleCenterDataCallback(this, true, 0));
			} else {
				apiClient.loadMyWorks(buildArticlesUrl(currentPage),
						new PeopleCenterDataCallback(this, true, articleList.size() - 2));
			}
		} else if (isPage3) {
			// From page 1 this requests page 2, with -1 as the callback's third argument.
			currentPage++;
			apiClient.loadMyWorks(buildArticlesUrl(currentPage),
					new PeopleCenterDataCallback(this, true, -1));
		} else if (isPage4) {
			currentPage = 1;
			if (isMyCenter) {
				refreshUser(); // 我的个人中心 检查登录状态
			} else {
				loadProfile();
			}
		}
	}

	private void loadProfile() {
		if (isMyCenter) {
			// These run before the network check, so the adapter is reset with the profile
			// carrying the user's id even offline; the id is stored as a string.
			profile.setId(ApplicationContext.user.getUid() + "");
			adapter.resetData(profile);
		}

		if (!AppUtils.isNetworkAvailable(ApplicationContext.mContext))
			return;
		String url = null;
		if (isMyCenter) {
			if (ApplicationContext.user == null) {
				url = "http://api.service.example/" + "users/"
						+ ApplicationContext.user.getUid() + ".app";
			} else {
				url = "http://api.service.example/" + "users/"
						+ ApplicationContext.user.getUid() + ".app"
						+ "?client_id=YOUR_CLIENT_ID"
						+ "&access_token=" + ApplicationContext.user.getToken()
						+ "&user_id=" + ApplicationContext.user.getUid();
			}
		} else {
			// For another user, credentials are appended only when someone is logged in, so
			// viewing user 7 while logged out requests that user's path with no query.
			if (ApplicationContext.user == null) {
				url = "http://api.service.example/" + "users/" + userId + ".app";
			} else {
				url = "http://api.service.example/" + "users/" + userId + ".app"
						+ "?client_id=YOUR_CLIENT_ID"
						+ "&access_token=" + ApplicationContext.user.getToken()
						+ "&user_id=" + ApplicationContext.user.getUid();
			}
		}
		new DataLoader().loadDetail(url, new PeopleCenterDataCallback2(this));
	}

	/**
	 * 界面初始化
	 */
	final void initViews() {
		// Needs profile and isMyCenter set first, since the adapter is built from them; the own
		// center shows the new-post and favourites buttons and hides back, another user's center
		// the reverse, plus the text below favourites.
		refreshButton = findViewById(R.id.people_refresh_button);
		refreshButton.setOnClickListener(this);
		refreshView = findViewById(R.id.people_center_swipe_container);
		refreshView.setUpdateHandle(this);
		// Placeholder text until finishRefresh passes the update time to endUpdate.
		refreshView.setUpdateDate("第一次的时间");
		listView = findViewById(R.id.people_center_list);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(new PeopleCenterScrollListener(this));
		findViewById(R.id.people_header_setting_button).setVisibility(View.GONE);
		if (isMyCenter) {
			adapter = new PeopleCenterAdapter(this, listView, profile, true);
			findViewById(R.id.people_header_new_post_button)
					.setOnClickListener(this);
			findViewById(R.id.people_header_new_post_button).setVisibility(
					View.VISIBLE);
			findViewById(R.id.people_header_user_faver_button)
					.setOnClickListener(this);
			findViewById(R.id.people_header_user_faver_button).setVisibility(
					View.VISIBLE);
			findViewById(R.id.back_button).setVisibility(
					View.GONE);
			findViewById(R.id.people_header_user_faver_text_below)
					.setVisibility(View.GONE);
		} else {
			adapter = new PeopleCenterAdapter(this, listView, profile, false);
			findViewById(R.id.back_button).setVisibility(
					View.VISIBLE);
			findViewById(R.id.people_header_new_post_button).setVisibility(
					View.GONE);
			findViewById(R.id.people_header_user_faver_button).setVisibility(
					View.GONE);
			findViewById(R.id.people_header_user_faver_text_below)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.back_button).setOnClickListener(
					this);
		}
		listView.setAdapter(adapter);
	}

	final void finishRefresh() {
		refreshView.endUpdate(AppUtils.getUpdateTime());
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Checked for every request code, before and independently of the photo branches.
		if (resultCode == PeopleCenterActivity.FOOT_ID) {
			loadProfile();
		}

		// Request 1 crops the picked image URI from data, request 2 crops the head photo file on
		// RESULT_OK, and request 3 takes the cropped bitmap from the "data" extra.
		if (requestCode == 1) {
			if (data != null) {
				startPhotoZoom(data.getData());
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				startPhotoZoom(Uri.fromFile(new File(getExternalFilePath(HEAD_PHOTO_NAME))));
			}
		} else if (requestCode == 3) {
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					if (progressDialog == null) {
						progressDialog = new LoadingDialog(this);
					}
					progressDialog.show();
					// cancel(true) interrupts an earlier upload still running before a new one
					// starts.
					if (uploadTask != null && !uploadTask.isCancelled()) {
						uploadTask.cancel(true);
					}
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// JPEG at quality 60; the same bytes are written to the head photo file and
					// handed to the upload, and a failed write is only logged, so the upload still
					// starts.
					photo.compress(Bitmap.CompressFormat.JPEG, 60, baos);
					byte[] photoData = baos.toByteArray();

					try {
						FileUtils.write(getExternalFilePath(HEAD_PHOTO_NAME),
								photoData);
					} catch (IOException e) {
						e.printStackTrace();
					}
					uploadTask = new AsyncUploadTask(
							new PeopleCenterSaveCallback(this, photo), 0, photoData);
					uploadTask
							.execute(HEAD_PHOTO_NAME,
									getExternalFilePath(HEAD_PHOTO_NAME));
				}

			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.people_refresh_button:
			// Same as the pull-to-refresh path: the own center checks login first, another user's
			// center reloads the profile directly.
			if (isMyCenter) {
				refreshUser(); // 我的个人中心 检查登录状态
			} else {
				loadProfile();
			}
			break;
		case R.id.people_header_setting_button:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.back_button:
			this.finish();
			break;
		case R.id.people_header_new_post_button:
		// Both buttons fall through to the same popup menu of type 3 anchored under the header.
		case R.id.people_header_user_faver_button:
			new MenuPopupWindow(this, 3)
					.showAsDropDown(findViewById(R.id.people_header_container));// 显示弹出窗口
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.userId = this.getIntent().getIntExtra("id", -1);
		// Without extras, id is -1 and isMyCenter is true, so the own center is shown.
		this.isMyCenter = this.getIntent().getBooleanExtra("isMyCenter", true);

		setContentView(R.layout.people_center_activity);
		apiClient = new DataLoader();
		articleList = new ArrayList();
		profile = new PeopleCenter();

		profile.setArticleList(articleList);
		initViews();
		if (isMyCenter) {
			refreshUser();
		} else {
			userName = getIntent().getStringExtra("name");
			if (userName != null) {
				((TextView) findViewById(R.id.people_header_new_post_button))
						.setText(userName);
			}
			loadProfile();
		}
		IntentFilter filter = new IntentFilter("com.android.telrivo.cancel_login");
		registerReceiver(cancelLoginReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(cancelLoginReceiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.finishRefresh();
		MobclickAgent.onResume(this);
	}

	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void onUpdate() {
		// Takes the isPage4 branch: page counter back to 1 and the profile reloaded.
		this.loadArticles(false, false, true);

	}

	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 150x150 px and, with return-data, for
	 * the bitmap in the result's "data" extra, which onActivityResult handles under request code
	 * 3.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
}
