/*
 * Shows a paged article list with pull-to-refresh and a load-more button, fed by DataLoader from a
 * URL chosen by mode. Intent extras pick the mode: favorites, popular (the default), or a group's
 * recent-hot list identified by "type". loadPage decides which page to request and passes
 * NencaoDataListener an offset: 0 for a first load or refresh, items.size() for a forced retry of
 * a later page, and -1 for appending the next page.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.network.AnalyticsUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.Article;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NencaoActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final int ONLINE_MODE = 1;
	public static final int OFFLINE_MODE = 0;
	public static int mode = ONLINE_MODE;
	public static int currentViewId_online = 0;
	public static int currentViewId_offline = 0;
	public static final String GACategory = "NewestActivity";
	public static final String GAAction = "点击事件";

	ArticleAdapter adapter;
	ListView listView;
	int lastPosition;
	ArrayList<Article> items;
	PullToRefresh pullToRefresh;
	LinearLayout loadingLayout;
	TextView loadMoreText;
	private DataLoader infoLoader;
	int page = 1;
	boolean forceLoad = false;
	private int groupId = 19;
	private String title = "暴走漫画";
	boolean hasMore = true;
	int position = 0;
	private boolean isFavorites;
	private boolean isPopular;

	/**
	 * Favorites comes first, then popular, then the group list; the favorites and signed-in group
	 * URLs read the user's uid and token.
	 */
	private String buildUrl(int page) {
		String url;
		if (isFavorites)
			url = (new StringBuilder(String
					.valueOf("http://api.comics.example/favorites.app?page=")))
					.append(page)
					.append("&user_id=")
					.append(ApplicationContext.user.getUid())
					.append("&client_id=")
					.append("YOUR_CLIENT_ID")
					.append("&access_token=")
					.append(ApplicationContext.user.getToken()).toString();
		else if (isPopular)
			url = ApiUrls.getNencaoUrl(page);
		else if (ApplicationContext.user != null) {
			url = "http://api.comics.example/groups/"
					+ groupId
					+ "/recenthot/page/"
					+ page
					+ "/5.app?client_id=YOUR_CLIENT_ID&access_token="
					+ ApplicationContext.user.getToken() + "&user_id="
					+ ApplicationContext.user.getUid();
		} else {
			url = "http://api.comics.example/groups/" + groupId + "/recenthot/page/"
					+ page + "/5.app?client_id=YOUR_CLIENT_ID";
		}
		return url;
	}

	final Handler handler = new NencaoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupId = getIntent().getIntExtra("type", 19);
		title = getIntent().getStringExtra("title");
		isFavorites = getIntent().getBooleanExtra("isFavor", false);
		// Defaults to true, so without extras the popular list is shown.
		isPopular = getIntent().getBooleanExtra("isPopu", true);
		setContentView(R.layout.nencao_activity);
		items = new ArrayList();
		// The favorites and group modes wire the back button and set a title; the popular mode
		// hides the share button instead.
		if (isFavorites) {
			findViewById(R.id.back).setOnClickListener(this);
			((TextView) findViewById(R.id.title)).setText("收藏");
		} else if (isPopular) {
			findViewById(R.id.share).setVisibility(View.GONE);
		} else {
			findViewById(R.id.back).setOnClickListener(this);
			((TextView) findViewById(R.id.title)).setText(title);
		}
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		listView = (ListView) findViewById(R.id.listView);
		loadMoreText = (TextView) findViewById(R.id.loadMoreText);
		loadMoreText.setOnClickListener(this);
		listView.setOnScrollListener(new NencaoScrollListener(this));
		pullToRefresh = (PullToRefresh) findViewById(R.id.pullToRefresh1);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");
		adapter = new ArticleAdapter(this, listView, items);
		listView.setAdapter(adapter);
		infoLoader = new DataLoader();
		loadPage(true, false, false);
	}

	final void loadPage(boolean first, boolean loadMore, boolean refresh1) {
		// The branches are checked in order: first, then forceLoad, then loadMore, then refresh.
		// Because forceLoad comes before loadMore, while it stays true a loadMore call retries the
		// current page instead of advancing.
		if (first) {
			page = 1;
			if (isFavorites)
				infoLoader.loadFavorites(buildUrl(page),
						new NencaoDataListener(this, true, 0));
			else
				infoLoader.loadInfos(buildUrl(page), new NencaoDataListener(
						this, true, 0));
		} else if (forceLoad) {
			// A forced retry of page 1 replaces the list (offset 0); on a later page it passes the
			// current size, e.g. 10 items gives offset 10.
			if (page == 1) {
				if (isFavorites)
					infoLoader.loadFavorites(buildUrl(page),
							new NencaoDataListener(this, true, 0));
				else
					infoLoader.loadInfos(buildUrl(page),
							new NencaoDataListener(this, true, 0));
			} else if (isFavorites)
				infoLoader.loadFavorites(buildUrl(page), new NencaoDataListener(
						this, true, items.size()));
			else
				infoLoader.loadInfos(buildUrl(page), new NencaoDataListener(
						this, true, items.size()));
		} else if (loadMore) {
			// The page is increased before the URL is built, so the first load-more asks for page
			// 2.
			page++;
			if (isFavorites)
				infoLoader.loadFavorites(buildUrl(page),
						new NencaoDataListener(this, true, -1));
			else
				infoLoader.loadInfos(buildUrl(page), new NencaoDataListener(
						this, true, -1));
		} else if (refresh1) {
			page = 1;
			if (isFavorites)
				infoLoader.loadFavorites(buildUrl(page),
						new NencaoDataListener(this, true, 0));
			else
				infoLoader.loadInfos(buildUrl(page), new NencaoDataListener(
						this, true, 0));
		}
	}

	/**
	 * With forceLoad false, passing false here makes loadPage do nothing.
	 */
	void loadMore(boolean more) {
		loadPage(false, more, false);
	}

	void endRefresh() {
		// Stamps the pull-to-refresh header with the time from AppUtils.
		pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.loadMoreText) {
			// Retries the current page without changing it; see the order rule in loadPage.
			forceLoad = true;
			loadPage(false, false, false);
		} else if (id == R.id.back) {
			finish();
		}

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
		AnalyticsUtils.GATrack(GACategory, GAAction, "下拉刷新");
		// A pull gesture goes back to page 1 and replaces the list.
		loadPage(false, false, true);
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
