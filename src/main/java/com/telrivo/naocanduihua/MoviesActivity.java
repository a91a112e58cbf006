/*
 * Paged list of popular items: the same paging scheme as MainActivity, but fetched from
 * ApiUrls.getPopuUrl into MovieAdapter through MoviesDataListener. MoviesScrollListener and the
 * static loadNextPage drive paging, MoviesRefreshHandler is the shared handler, and onUpdate
 * handles pull-to-refresh. There is no bookmark, alarm or exit handling; the action-bar back
 * button just finishes.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.MovieAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.Article;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MoviesActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final int OFFLINE_MODE = 0;
	public static final int ONLINE_MODE = 1;
	public static int mode = ONLINE_MODE;

	ListView listView;
	MovieAdapter adapter;
	int loadedCount;
	ArrayList<Article> dataList;
	private DataLoader infoLoader;
	public static int currentViewId_online = 0;
	public static int currentViewId_offline = 0;
	LinearLayout loadingLayout;
	TextView refreshView;

	/**
	 * Example: on page 2 holding 20 items with reloadRequested set, page 2 is re-fetched with
	 * offset 20. appendToOld fetches currentPage + 1 with -1, and pullToRefresh resets to page 1
	 * with 0.
	 */
	final void loadPage(boolean saveToLocal, boolean appendToOld,
			boolean pullToRefresh) {

		if (saveToLocal == true) {
			currentPage = 1;
			infoLoader.loadInfos(ApiUrls.getPopuUrl(currentPage),
					new MoviesDataListener(this, true, 0));
		} else {

			if (reloadRequested) {
				if (currentPage == 1) {
					infoLoader.loadInfos(ApiUrls.getPopuUrl(currentPage),
							new MoviesDataListener(this, true, 0));
				} else {
					infoLoader.loadInfos(ApiUrls.getPopuUrl(currentPage),
							new MoviesDataListener(this, true, dataList.size()));
				}

			} else {
				if (appendToOld) {
					// Incremented before the request, so currentPage names the page being fetched.
					currentPage++;
					infoLoader.loadInfos(ApiUrls.getPopuUrl(currentPage),
							new MoviesDataListener(this, true, -1));
				} else if (pullToRefresh) {
					currentPage = 1;
					infoLoader.loadInfos(ApiUrls.getPopuUrl(currentPage),
							new MoviesDataListener(this, true, 0));
				}
			}

		}

	}

	/**
	 * With appendToOld false this loads only when reloadRequested is set.
	 */
	static void loadNextPage(MoviesActivity activity, boolean appendToOld) {
		activity.loadPage(false, appendToOld, false);
	}

	static void endRefresh(MoviesActivity activity) {
		// Closes the pull-to-refresh header with the current update time.
		activity.pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}

	int currentPage = 1;
	boolean reloadRequested = false;
	boolean autoRefresh = true;

	int counter = 0;
	
	final Handler handler = new MoviesRefreshHandler(this);

	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.main_refresh_btn) {
			// Sets reloadRequested so this and later non-initial loadPage calls re-fetch
			// currentPage instead of paging.
			reloadRequested = true;
			loadPage(false, false, false);
		} else if(v.getId()==R.id.actionbar_back){
			this.finish();
		}

	}

	PullToRefresh pullToRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        
		// The list is created before MovieAdapter receives it, and infoLoader before
		// loadPage(true, ...), which starts the first fetch of page 1.
		dataList = new ArrayList();
		findViewById(R.id.actionbar_back).setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.progress_bar);
		listView = (ListView) findViewById(R.id.movies_article_list);
		refreshView = (TextView) findViewById(R.id.main_refresh_btn);
		refreshView.setOnClickListener(this);

		listView.setOnScrollListener(new MoviesScrollListener(this));

		pullToRefresh = (PullToRefresh) this
				.findViewById(R.id.main_refresh_container);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");
		adapter = new MovieAdapter(this, listView, dataList);
		listView.setAdapter(adapter);

		infoLoader = new DataLoader();
		loadPage(true, false, false);

		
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
		// A pull gesture restarts at page 1.
		loadPage(false, false, true);
	}

}
