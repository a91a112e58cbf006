/*
 * Shows a paged list of users or reward records tied to one item, with the endpoint chosen by the
 * type extra. requestData decides which page to fetch and what position value to hand the
 * FunsLoadCallback. It then calls loadRewards for the REWARDS type or loadFunsPage for the rest.
 * Pull-to-refresh arrives through onUpdate, the refresh button sets loadMoreRequested, and the
 * scroll listener calls loadMore. All three end in requestData, which shares page and items with
 * the callbacks.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.CommentAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.PeopleCenter;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FunsActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final String ARTICLE_JOKE_KEY = "article.joke.key";
	public static final int FOOT_ID = 1001;
	public static final String TOPIC_DETAIL_KEY = "topic.detail.key";
	ArrayList items;
	CommentAdapter adapter;

	ListView listView;
	private DataLoader loader;
	LinearLayout footerLayout;
	TextView loadMoreButton;
	PullToRefresh pullToRefresh;

	private int type;
	private int itemId;
	int funsCount;
	int extraCount;
	int page = 1;
	boolean loadMoreRequested = false;
	private AdapterView.OnItemClickListener itemClickListener = new FunsItemClickListener(
			this);
	boolean autoRefresh = true;
	int scrollOffset = 0;
	final Handler handler = new FunsHandler(this);

	/**
	 * Reward-log URL for a one-based page, used only for the REWARDS type.
	 */
	private String buildPageUrl(int pageNum) {
		return "http://api.comics.example/articles/" + itemId
				+ "/reward_logs.app?client_id=YOUR_CLIENT_ID&page=" + pageNum;
	}

	/**
	 * Each branch asks for 25 entries per page, and the first loadFun argument is true only for
	 * the follower and following types. The followers request goes over https with the signed-in
	 * user's token and uid when ApplicationContext.user is set. A type matching no case makes no
	 * request.
	 */
	private void loadFunsPage(int pageNum, int from) {
		switch (type) {
		case JokePoint.USER:
			loader.loadFun(
					false,
					"http://api.comics.example/users/" + itemId
							+ "/star_users.app?page=" + pageNum
							+ "&pagesize=25", new FunsLoadCallback(this, true,
							from));
			break;
		case JokePoint.MEME:
			loader.loadFun(
					false,
					"http://api.comics.example/memes/" + itemId
							+ "/star_users.app?page=" + pageNum
							+ "&pagesize=25", new FunsLoadCallback(this, true,
							from));
			break;
		case JokePoint.SERIES:
			loader.loadFun(
					false,
					"http://api.comics.example/series/" + itemId
							+ "/star_users.app?page=" + pageNum
							+ "&pagesize=25", new FunsLoadCallback(this, true,
							from));
			break;
		case PeopleCenter.FUN_TYPE:
			if (ApplicationContext.user != null) {
				loader.loadFun(
						true,
						"https://api.comics.example/users/" + itemId
								+ "/followers.app?page=" + pageNum
								+ "&pagesize=25&client_id=YOUR_CLIENT_ID"
								+ "&access_token="
								+ ApplicationContext.user.getToken()
								+ "&user_id="
								+ ApplicationContext.user.getUid(),
						new FunsLoadCallback(this, true, from));
			} else {
				loader.loadFun(true, "http://api.comics.example/users/" + itemId
						+ "/followers.app?page=" + pageNum + "&pagesize=25",
						new FunsLoadCallback(this, true, from));
			}

			break;
		case PeopleCenter.FORCUS_TYPE:
			loader.loadFun(true, "http://api.comics.example/users/" + itemId
					+ "/followings.app?page=" + pageNum + "&pagesize=25",
					new FunsLoadCallback(this, true, from));
			break;
		}
	}

	// Requests the next page when the list asks for more
	static void loadMore(FunsActivity activity, boolean autoLoadMore) {
		// isfirst and autoRefresh are false, so once the refresh button has set loadMoreRequested
		// this reloads the current page instead of the next one.
		activity.requestData(false, autoLoadMore, false);
	}

	/**
	 * Branches are tried in order: first load, button reload, auto load more, pull refresh. The
	 * last FunsLoadCallback argument is 0 when starting from page 1, items.size() - 3 for a button
	 * reload of a later page, and -1 for load more.
	 */
	final void requestData(boolean isfirst, boolean autoLoadMore,
			boolean autoRefresh) {
		if (isfirst) {
			page = 1;
			if (type == PeopleCenter.REWARDS) {
				loader.loadRewards(buildPageUrl(page), new FunsLoadCallback(
						this, true, 0));
			} else {
				loadFunsPage(page, 0);
			}

		} else if (loadMoreRequested) {
			if (type == PeopleCenter.REWARDS) {
				if (page == 1) {
					loader.loadRewards(buildPageUrl(page),
							new FunsLoadCallback(this, true, 0));
				} else {
					// With 23 items this passes 20. With fewer than 3 items the value goes
					// negative, and 2 items give -1, the same value the load-more branch uses.
					loader.loadRewards(
							buildPageUrl(page),
							new FunsLoadCallback(this, true, items.size() - 3));
				}
			} else {
				if (page == 1) {
					loadFunsPage(page, 0);
				} else {
					loadFunsPage(page, items.size() - 3);
				}
			}

		} else if (autoLoadMore) {
			// page grows before the request, so the first load more fetches page 2, and nothing
			// here rolls it back.
			++page;
			if (type == PeopleCenter.REWARDS) {
				loader.loadRewards(buildPageUrl(page), new FunsLoadCallback(
						this, true, -1));
			} else {
				loadFunsPage(page, -1);
			}

		} else if (autoRefresh) {
			page = 1;
			if (type == PeopleCenter.REWARDS) {
				loader.loadRewards(buildPageUrl(page), new FunsLoadCallback(
						this, true, 0));
			} else {
				loadFunsPage(page, 0);

			}

		}
	}

	// Finishes the pull-to-refresh animation with the current update time
	static void endRefresh(FunsActivity activity) {
		activity.pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_btn_close:
			this.finish();
			break;
		case R.id.action_btn_refresh:
			// Nothing in this class clears the flag, so it stays set for the rest of the activity.
			loadMoreRequested = true;
			requestData(false, false, false);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		itemId = getIntent().getIntExtra("id", -1);
		// type defaults to 100 when the extra is absent; itemId defaults to -1 and goes into every
		// URL.
		type = getIntent().getIntExtra("type", 100);
		funsCount = getIntent().getIntExtra("funsCount", 0);
		items = new ArrayList();
		setContentView(R.layout.activity_funs);
		loader = new DataLoader();

		// Only these two types replace the layout's title text.
		if (PeopleCenter.FORCUS_TYPE == type) {
			TextView title = (TextView) findViewById(R.id.title);
			title.setText("关注");
		} else if (PeopleCenter.REWARDS == type) {
			TextView title = (TextView) findViewById(R.id.title);
			title.setText("打赏记录");
		}
		footerLayout = (LinearLayout) findViewById(R.id.load_nearme_layout);
		loadMoreButton = (TextView) findViewById(R.id.action_btn_refresh);
		loadMoreButton.setOnClickListener(this);
		pullToRefresh = (PullToRefresh) findViewById(R.id.pull_view);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(new FunsScrollListener(this));
		// The last CommentAdapter argument is true only for reward records.
		if (PeopleCenter.REWARDS == type) {
			adapter = new CommentAdapter(this, listView, items, true);
		} else {
			adapter = new CommentAdapter(this, listView, items, false);
		}

		listView.setAdapter(adapter);

		findViewById(R.id.action_btn_close).setOnClickListener(this);
		
		requestData(true, false, false);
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
		requestData(false, false, true);
	}



}
