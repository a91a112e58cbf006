/*
 * Shows the signed-in user's works in a grid, fetched 14 at a time by a MyWorkTask thread, and
 * lets the user toggle an edit mode held in the static editState. loadData shows the loading
 * views, sets the loading flag and starts the request. showItems hides those views, creates or
 * refreshes the adapter over the shared items list and clears the flag. reload restarts from page
 * 1 only when no load is running, and it runs after the maker screen returns MAKER_RESULT_CODE for
 * MAKER_REQUEST_CODE.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.MyWorkAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.ApiUrls;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyWorkActivity extends Activity implements View.OnClickListener {

	public static final int MAKER_RESULT_CODE = 2;
	public static final int MAKER_REQUEST_CODE = 1;

	public static final int STATE_NORMAL = 1;
	public static final int STATE_EDIT = 0;
	/**
	 * Static, so it is shared by every instance of this class; onCreate resets it to STATE_NORMAL
	 * before the first load.
	 */
	public static int editState;

	private GridView gridView;
	private MyWorkAdapter adapter;
	ArrayList items;
	private LinearLayout editLayout;

	private LinearLayout reloadLayout;
	private LinearLayout loadingLayout;
	private Button editButton;
	private Button emptyButton;
	private ProgressBar loadingBar;
	/**
	 * Set true in loadData and false in showItems; reload checks it so a tap during a request does
	 * not start a second one.
	 */
	private boolean loading = false;

	View moreView;
	ProgressBar moreProgress;
	TextView moreText;
	int page = 1;

	public static final String GACategory = "MyWorkActivity";
	public static final String GAAction = "点击事件";

	private void reload() {
		if (!loading) {
			page = 1;
			loadData();
		}
	}

	/**
	 * The result is the opposite of the argument: any mode other than STATE_EDIT (0) switches to
	 * STATE_EDIT with the complete icon, and STATE_EDIT switches to STATE_NORMAL. Because onClick
	 * passes the current editState, each tap toggles, e.g. 1 becomes 0 and then 0 becomes 1.
	 */
	private void setEditMode(int mode) {
		if (mode != STATE_EDIT) {
			editState = STATE_EDIT;
			editButton
					.setBackgroundResource(R.drawable.ic_mywork_mode_complete);
		} else {
			editState = STATE_NORMAL;
			editButton
					.setBackgroundResource(R.drawable.ic_mywork_mode_selector);
		}
	}

	private void loadData() {
		// Passing STATE_EDIT puts the screen back into normal mode before every load.
		setEditMode(STATE_EDIT);
		loadingBar.setVisibility(View.VISIBLE);
		emptyButton.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loading = true;
		// With no signed-in user no request is made, and showItems displays whatever items already
		// holds, which is the empty list on the first load.
		if (ApplicationContext.user == null) {
			showItems();
		} else {
			// The page size of 14 must match the threshold in updateMoreView.
			new MyWorkTask(MyWorkActivity.this, ApiUrls.getMyWorkUrl(
					ApplicationContext.user.getUid(),
					ApplicationContext.user.getToken(), page, 14)).start();
		}

	}

	// The "more" footer stays only when a full page of 14 works was loaded
	void updateMoreView(int count) {
		moreView.setVisibility(View.VISIBLE);
		// The spinner is hidden whatever the count; for example a count of 14 keeps the footer
		// with the "more" text and 13 hides it.
		moreProgress.setVisibility(View.GONE);
		if (count < 14) {
			moreView.setVisibility(View.GONE);
		} else {
			moreView.setVisibility(View.VISIBLE);
			moreText.setText(R.string.more);
		}
	}

	final void showItems() {
		loadingBar.setVisibility(View.GONE);
		emptyButton.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		// The adapter is built once over items; later results change that same list, so a notify
		// is enough.
		if (adapter == null) {
			adapter = new MyWorkAdapter(items, gridView, this);
			gridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		loading = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == MAKER_REQUEST_CODE
				&& resultCode == MAKER_RESULT_CODE) {
			reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mywork_edit_layout:
			setEditMode(editState);
			if (adapter != null) {
				// Redraws the grid so the cells reflect the new edit state.
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.loadingReload:
			reload();
			break;
		case R.id.action_more_view:
			// The footer shows a spinner and the refresh text until updateMoreView resets it.
			moreProgress.setVisibility(View.VISIBLE);
			moreText.setText(R.string.refresh);
			loadData();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_work_activity);
		AppUtils.setLight(getWindow());
		gridView = (GridView) findViewById(R.id.mywork_gridview);
		editLayout = (LinearLayout) findViewById(R.id.mywork_edit_layout);
		editButton = (Button) findViewById(R.id.mywork_header_edit);
		editLayout.setOnClickListener(MyWorkActivity.this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		emptyButton = (Button) findViewById(R.id.loadingEmpty);

		reloadLayout = (LinearLayout) findViewById(R.id.loadingReload);
		reloadLayout.setOnClickListener(this);
		loadingBar = (ProgressBar) findViewById(R.id.listLoading);

		moreView = findViewById(R.id.action_more_view);
		moreView.setOnClickListener(this);
		moreProgress = (ProgressBar) findViewById(R.id.action_more_progress);
		moreText = (TextView) findViewById(R.id.action_more_text);
		gridView.setOnItemClickListener(new MyWorkItemClickListener(
				MyWorkActivity.this));
		editState = STATE_NORMAL;
		// items must exist before loadData, because with no user showItems builds the adapter from
		// it at once.
		items = new ArrayList();
		loadData();
	}

	@Override
	protected void onDestroy() {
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
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(MyWorkActivity.this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(MyWorkActivity.this);
	}

}
