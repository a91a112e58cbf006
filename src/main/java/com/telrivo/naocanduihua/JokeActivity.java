/*
 * Shows a paged list of joke points with pull-to-refresh, a load-more footer and scroll-driven
 * paging, and opens a detail screen for a tapped item. Every fetch goes through loadJokes, which
 * picks a page and a callback argument from its flags and the refreshRequested field; results come
 * back through JokeLoadCallback. jokePoints and clickedFlags are parallel lists shared with the
 * adapter, so an index valid in one must be valid in the other. A receiver for the NEXT and FINISH
 * actions, which the detail screen broadcasts, stays registered for the activity's lifetime.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.JokeAdapter;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class JokeActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final String NEXT = "joke.next";

	public static final String FINISH = "joke.finish";

	public static final String DETAIL_KEY = "joke.detail.key";

	PullToRefresh pullToRefresh;

	/**
	 * 1-based page number sent to the API. A refresh resets it to 1 and load-more raises it.
	 */
	int page = 1;
	ListView listView;
	JokeAdapter adapter;

	int pageSize;

	/**
	 * Set by the load-more footer. loadJokes checks it before the loadMore flag.
	 */
	boolean refreshRequested = false;

	TextView loadMoreView;
	int maxPages;

	private DataLoader apiLoader;

	ArrayList jokePoints;
	ArrayList clickedFlags;

	int cachedCount;
	int pendingCount;
	int retryCount;

	int lastPosition;
	int scrollOffset;
	LinearLayout footerLayout;

	boolean loadEnabled = true;
	final Handler handler = new JokeHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new JokeItemClickListener(
			this);
	int selectedIndex = 0;

	protected BroadcastReceiver jokeReceiver = new JokeReceiver(this);

	boolean hasMore = true;
	int totalCount = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.load_more:
			refreshRequested = true;
			loadJokes(false, false, false);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView so the inflated layout uses the
		// translucent theme.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joke);

		jokePoints = new ArrayList();
		clickedFlags = new ArrayList();

		apiLoader = new DataLoader();

		footerLayout = (LinearLayout) findViewById(R.id.footer_layout);

		listView = (ListView) findViewById(R.id.joke_point_list);
		listView.setOnItemClickListener(itemClickListener);
		loadMoreView = (TextView) findViewById(R.id.load_more);
		loadMoreView.setOnClickListener(this);
		listView.setOnScrollListener(new ScrollLoadListener(this));

		pullToRefresh = (PullToRefresh) findViewById(R.id.pull_to_refresh);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");
		adapter = new JokeAdapter(this, listView, jokePoints, clickedFlags);
		listView.setAdapter(adapter);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NEXT);
		intentFilter.addAction(FINISH);
		this.registerReceiver(jokeReceiver, intentFilter);

		// First fetch of page 1, once the list, the adapter and the receiver are ready.
		loadJokes(true, false, false);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		this.unregisterReceiver(jokeReceiver);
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
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onUpdate() {
		loadJokes(false, false, true);
	}

	/**
	 * Branches are tested in order and the first true one wins, so isRefresh overrides the rest.
	 * The refreshRequested branch re-fetches the current page without moving it: on page 1 it
	 * passes 0, otherwise the list size plus 5, so 40 items on page 3 gives 45. The loadMore
	 * branch advances the page first and passes -1. The full-refresh and pull-refresh branches
	 * both restart at page 1 and also reload the update count.
	 */
	final void loadJokes(boolean isRefresh, boolean loadMore, boolean pullRefresh) {
		if (isRefresh) {
			page = 1;
			apiLoader.loadJokePoint(ApiUrls.getJokeUrl(page), new JokeLoadCallback(
					this, true, 0));
			refreshUpdateCount();
		} else if (refreshRequested) {
			if (page == 1)
				apiLoader.loadJokePoint(ApiUrls.getJokeUrl(page), new JokeLoadCallback(this, true, 0));
			else
				apiLoader.loadJokePoint(ApiUrls.getJokeUrl(page), new JokeLoadCallback(this, true, jokePoints.size() + 5));
			
		} else if (loadMore) {
			page++;
			apiLoader.loadJokePoint(ApiUrls.getJokeUrl(page), new JokeLoadCallback(
					this, true, -1));
		} else if (pullRefresh) {
			page = 1;
			apiLoader.loadJokePoint(ApiUrls.getJokeUrl(page), new JokeLoadCallback(
					this, true, 0));
			refreshUpdateCount();
		}
	}

	static void loadNextPage(JokeActivity activity, boolean loadMore) {
		activity.loadJokes(false, loadMore, false);
	}

	// Marks the item as read and opens its detail page
	static void openJokeDetail(JokeActivity activity, int index) {
		// List.set throws if index is past the end, so clickedFlags must be at least as long as
		// jokePoints.
		activity.clickedFlags.set(index, true);
		JokePoint point = (JokePoint) activity.jokePoints.get(index);
		Bundle bundle = new Bundle();
		bundle.putParcelable(DETAIL_KEY, point);
		Intent intent = new Intent(activity, JokeDetailActivity.class);
		intent.putExtras(bundle);
		// JokeDetailActivity reads this "key" extra to choose its list-entry path. It uses
		// totalCount and currentIndex to decide whether to show its next button.
		intent.putExtra("key", DETAIL_KEY);
		intent.putExtra("totalCount", activity.totalCount);
		intent.putExtra("currentIndex", index);
		activity.startActivity(intent);
		// Redraws the list so the item's new clicked flag is shown.
		activity.adapter.notifyDataSetChanged();
	}

	static void endPullUpdate(JokeActivity activity) {
		// Closes the pull-to-refresh header, labelled with the value from AppUtils.getUpdateTime.
		activity.pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}

	private void refreshUpdateCount() {
		apiLoader.loadUpdateCount(new UpdateCountCallback(this, false));
	}

}
