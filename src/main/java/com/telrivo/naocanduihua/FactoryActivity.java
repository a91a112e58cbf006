/*
 * Shows articles from a remote paged feed as a single horizontal grid row, next to maker buttons
 * that each just show a toast. Requests go through DataLoader with a FactoryLoadCallback built on
 * this activity, and the shared items list backs the ArticleListAdapter. loadData picks what to
 * fetch from the first-load flag, the refreshRequested field and its autoLoad argument. The
 * refresh button and the UpdateListener callback both enter it. Lifecycle hooks report start,
 * stop, pause and resume to the analytics libraries.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.ArticleListAdapter;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FactoryActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final String PEND_ARTICLE = "factory.pend.article";
	private GridView gridView;
	ArticleListAdapter adapter;
	int page = 1;
	ArrayList items;
	boolean refreshRequested = false;
	boolean autoLoad = true;
	final Handler handler = new FactoryRefreshHandler(this);
	private LayoutInflater inflater;
	private DataLoader infoLoader;
	private AdapterView.OnItemClickListener itemClickListener = new FactoryItemClickListener(this);

	/**
	 * Builds the feed URL for a one-based page; the path asks for 20 items per page.
	 */
	private static String buildPageUrl(int pageNum) {
		return "http://api.comics.example/groups/19/recenthot/page/" + pageNum
				+ "/20.app?client_id=YOUR_CLIENT_ID";
	}

	/**
	 * Priority is first load, then a requested refresh, then auto-load; with all three false no
	 * request is made. The first-load and auto-load cases reset page to 1. The refresh case
	 * reloads the current page, passing 0 as the callback's third argument on page 1 and the
	 * current item count otherwise (40 items on page 3 gives 40). The autoLoad parameter shadows
	 * the field of the same name.
	 */
	private void loadData(boolean isfirst, boolean autoLoad) {
		if (isfirst) {
			page = 1;
			infoLoader.loadInfos(buildPageUrl(page), new FactoryLoadCallback(
					this, true, 0));
		} else if (refreshRequested) {
			if (page == 1) {
				infoLoader.loadInfos(buildPageUrl(page),
						new FactoryLoadCallback(this, true, 0));
			} else {
				infoLoader.loadInfos(buildPageUrl(page),
						new FactoryLoadCallback(this, true, items.size()));
			}
		} else if (autoLoad) {
			page = 1;
			infoLoader.loadInfos(buildPageUrl(page), new FactoryLoadCallback(
					this, true, 0));
		}
	}


	int pageCount = 0;

	// The grid has no pull view or spinner, so a finished load has nothing to reset.
	static void finishLoading() {
	}

	/**
	 * Gives one column per item, at 250 pixels each plus 60: 4 items give width 1060 and 4
	 * columns, and no items give width 60 and 0 columns. It reads items only at call time.
	 */
	final void adjustGridLayout() {
		int w = items.size() * 250 + 60;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(items.size());
	}

	boolean hasMore = true;

	public FactoryActivity() {
		super();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_btn_refresh:
			// The flag is never cleared here, so every later non-first loadData call takes the
			// refresh branch.
			refreshRequested = true;
			loadData(false, false);
			break;
		case R.id.action_btn_close:
			finish();
			break;
		case R.id.classbook:
			Toast.makeText(this, "进入暴漫制作器", Toast.LENGTH_SHORT).show();
			break;
		case R.id.icondenghua:
			Toast.makeText(this, "进入菊花制作器", Toast.LENGTH_SHORT).show();
			break;
		case R.id.guhunriji:
			Toast.makeText(this, "进入Meme制作器", Toast.LENGTH_SHORT).show();
			break;
		case R.id.nightbook:
			Toast.makeText(this, "进入表情制作器", Toast.LENGTH_SHORT).show();
			break;
		case R.id.steelbook:
			Toast.makeText(this, "进入神吐槽制作器", Toast.LENGTH_SHORT).show();
			break;
		case R.id.xenbook:
			Toast.makeText(this, "进入脑残对话制作器", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is in place when the window is created.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_factory);

		items = new ArrayList();
		infoLoader = new DataLoader();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		findViewById(R.id.action_btn_close).setOnClickListener(this);
		findViewById(R.id.action_btn_refresh).setOnClickListener(this);
		findViewById(R.id.classbook).setOnClickListener(this);
		findViewById(R.id.icondenghua).setOnClickListener(this);
		findViewById(R.id.guhunriji).setOnClickListener(this);
		findViewById(R.id.nightbook).setOnClickListener(this);
		findViewById(R.id.steelbook).setOnClickListener(this);
		findViewById(R.id.xenbook).setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridView);

		adapter = new ArticleListAdapter(this, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		adjustGridLayout();

		loadData(true, false);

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
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onUpdate() {
		// Passes autoLoad true, but once a refresh click has set refreshRequested, this reloads
		// the current page instead of resetting to page 1.
		loadData(false, true);
	}


}
