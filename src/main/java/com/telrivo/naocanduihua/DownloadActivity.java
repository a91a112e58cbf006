/*
 * Lists offline downloads page by page, with a sort toggle, an edit mode, pull-to-refresh and a
 * footer that loads more. loadPage starts a DownloadListTask for the current page and sort order,
 * and that task reports back through this activity. On the first launch, files already in the
 * download folder are saved through DownloadDao. onCreate creates the shared AppConfig.downingFile
 * list and onDestroy clears it. Back leaves edit mode, or else asks before exiting.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.MenuPopupWindow;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.stane.common.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class DownloadActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	private ListView listView;
	PullToRefresh refreshView;
	private LayoutInflater inflater;
	app.offline.OfflineAdapter adapter;
	/**
	 * Backs the adapter, which receives this same list in onCreate.
	 */
	ArrayList items;
	private SharedPreferences prefs;
	View footerView;
	ProgressBar footerProgress;
	TextView footerText;
	Button sortButton;
	ProgressBar sortProgress;
	private Button editButton;
	/**
	 * Either ACS (1) or DESC (2), passed to OutlineUrls.getDownUrl; it starts as DESC.
	 */
	private int sortOrder = DownloadActivity.DESC;
	public static final int ACS = 1;
	public static final int DESC = 2;
	int page = 1;
	public static String GACategory = "离线阅读Activity";
	public static String GAAction = "点击事件";

	// Builds download items from the files already in the download folder.
	static ArrayList loadLocalFiles() {
		ArrayList list = null;
		File[] files = new File(app.network.PathUtils.getDownLoadFileDire())
				.listFiles();
		if ((files != null) && (files.length > 0)) {
			list = new ArrayList();
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				app.download.AppDownloadInfo item = new app.download.AppDownloadInfo();
				String[] pathParts = file.getPath().split("/");
				String name = "";
				if (pathParts.length > 0) {
					name = pathParts[pathParts.length - 1];
				}
				item.setName(name);
				item.setDate("");
				item.setIconUrl("");
				item.setUrl("");
				item.setSize("");
				item.setState(1);
				item.setDownProgress(0);
				list.add(item);
			}
			return list;
		}
		return list;
	}

	void endRefresh() {
		refreshView.endUpdate(app.network.CommonUtils.getUpdateTime());
	}

	/**
	 * Shows the footer spinner, then fetches the current page with the current sort order on a
	 * background task.
	 */
	private void loadPage() {
		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText("加载中...");
		DownloadListTask task = new DownloadListTask(this);
		task.execute(new String[] { app.download.OutlineUrls.getDownUrl(page, sortOrder) });
	}

	/**
	 * A count below 0 or exactly 15 keeps the "more" footer; any other count hides it, e.g. 7
	 * hides it and 15 keeps it.
	 */
	void showFooterState(int count) {
		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.GONE);
		if (count < 0) {
			footerText.setText("更多");
		} else if (count == 15) {
			footerText.setText("更多");
		} else {
			footerView.setVisibility(View.GONE);
		}
	}

	private void resetAndLoad() {
		page = 1;
		loadPage();
	}

	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		// 1001 is the id given to the footer view in onCreate, so a footer tap loads the current
		// page.
		case 1001:
			loadPage();
			break;
		case R.id.sort_btn:
			// Each tap flips the order and sets the label the same way onCreate does. It hides the
			// button behind a spinner and restarts from page 1.
			if (sortOrder == DownloadActivity.ACS) {
				sortOrder = DESC;
				sortButton.setText("顺序");
				app.network.AnalyticsUtils
						.GATrack(GACategory, GAAction, "顺序");
			} else {
				sortOrder = ACS;

				sortButton.setText("倒序");

				app.network.AnalyticsUtils
						.GATrack(GACategory, GAAction, "倒序");

			}
			sortButton.setVisibility(View.GONE);
			sortProgress.setVisibility(View.VISIBLE);
			resetAndLoad();
			break;
		case R.id.edit_btn:
			adapter.chageEditState();
			app.network.AnalyticsUtils.GATrack(GACategory, GAAction, "编辑");
			break;
		case R.id.refresh_btn:
		// Both ids open menu mode 2 anchored below menu_btn_wrapper.
		case R.id.refresh_wrapper:
			new MenuPopupWindow(this, 2)
					.showAsDropDown(findViewById(R.id.menu_btn_wrapper));
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.download_list);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = getSharedPreferences("data", 0);
		listView = (ListView) findViewById(R.id.download_listView);
		refreshView = (PullToRefresh) findViewById(R.id.comment_pull_refresh_view);
		refreshView.setUpdateHandle(this);
		refreshView.setUpdateDate("第一次的时间");
		sortButton = (Button) findViewById(R.id.sort_btn);
		sortButton.setOnClickListener(this);

		findViewById(R.id.refresh_btn).setOnClickListener(this);
		findViewById(R.id.refresh_wrapper).setOnClickListener(this);

		if (sortOrder == ACS) {
			sortButton.setText("倒序");
		} else {
			sortButton.setText("顺序");
		}
		editButton = (Button) findViewById(R.id.edit_btn);
		editButton.setOnClickListener(this);
		sortProgress = (ProgressBar) findViewById(R.id.sort_btn_progress);
		items = new ArrayList();
		adapter = new app.offline.OfflineAdapter(this, items, this.listView);

		// The footer is added before setAdapter because older Android versions require it, and the
		// check prevents a second footer.
		if (listView.getFooterViewsCount() == 0) {
			footerView = inflater.inflate(R.layout.item_next, null);
			footerView.setId(1001);
			footerView.setOnClickListener(this);
			footerProgress = (ProgressBar) footerView
					.findViewById(R.id.join_progress);
			footerText = ((TextView) footerView
					.findViewById(R.id.load_next_text));
			listView.addFooterView(footerView);
		}
		listView.setAdapter(adapter);
		// Only while "first" is still true are existing files in the download folder recorded
		// through DownloadDao. The flag is then written as false on every launch.
		boolean first = prefs.getBoolean("first", true);
		if (first) {
			System.out.println("1111");
			File dir = new File(app.network.PathUtils.getDownLoadFileDire());
			File[] files = dir.listFiles();
			if ((files != null) && (files.length > 0)) {
				new app.download.db.DownloadDao(this).saveFiles(files);
			}

		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("first", false);
		editor.commit();
		loadPage();
		// The shared list of files being downloaded exists only while this screen lives, and the
		// stop flag is cleared so downloads can run.
		AppConfig.downingFile = new ArrayList();
		app.callback.DownloadControl.stop = false;
	}

	protected void onDestroy() {
		super.onDestroy();
		AppConfig.downingFile = null;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In edit mode, back only leaves edit mode. Otherwise a dialog warns that exiting cancels
		// downloads, and other keys get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && adapter.getEditState()) {
			adapter.chageEditState();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("友情提示");
			builder.setMessage("退出后所有下载将取消，是否马上退出");
			builder.setPositiveButton("确定", new DownloadCancelListener(this));
			builder.setNegativeButton("取消", new DialogDismissListener(this));
			builder.show();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	public void onUpdate() {
		// Pull-to-refresh goes back to page 1 with the current sort order.
		resetAndLoad();
	}
}
