/*
 * Shows a paged, pull-to-refresh list of comics: a popular list, a group's recent-hot list, or the
 * user's favorites, chosen by intent extras. onCreate reads the extras, adjusts the title bar,
 * binds a shared items list to an ArticleAdapter and requests page 1. loadData builds the URL with
 * buildUrl and hands it to DataLoader with a PopularDataCallback. Further loads come from the
 * reload view, the scroll listener and PullToRefresh's onUpdate. The page field is shared state:
 * it is reset to 1 on reload or pull and incremented on load-more.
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
import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import app.network.AnalyticsUtils;

import java.util.ArrayList;

public class PopularActivity extends Activity implements View.OnClickListener,
		UpdateListener {

	public static final String GACategory = "NewestActivity";
	public static final String GAAction = "点击事件";
	
	/**
	 * 当前模式（断网模式或在线模式）
	 */
	public static final int OFFLINE_MODE = 0;
	public static final int ONLINE_MODE = 1;
	/**
	 * Static, so the value is shared by every instance of this activity rather than held per
	 * screen.
	 */
	public static int mode = ONLINE_MODE;
	public static int currentViewId_online = 0;
	public static int currentViewId_offline = 0;
	ListView listView;
	TextView reloadView;
	PullToRefresh refreshView;
	LinearLayout layout;
	ArticleAdapter adapter;
	int scrollPosition;
	ArrayList items;
	/**
	 * One-based page number of the most recently requested page, passed to buildUrl.
	 */
	int page = 1;
	boolean forceReload = false;
	private DataLoader dataLoader;
	private boolean popular;//是否最热
	private boolean favorites;//是否收藏

	/**
	 * Defaults only; onCreate overwrites both from the "type" and "title" extras.
	 */
	private int groupType = 19;
	private String title = "暴走漫画";

	/**
	 * 构造URL路径
	 * 
	 * @param begin
	 *            页号
	 */
	private String buildUrl(int begin) {
		// Favorites is checked before popular, so a favorites launch ignores isPopu; this branch
		// needs ApplicationContext.user to be set.
		if(favorites){
			return "http://api.comics.example/favorites.app?page=" + begin + 
					"&user_id="+ApplicationContext.user.getUid() + "&client_id=YOUR_CLIENT_ID&access_token=" + ApplicationContext.user.getToken();
		}else if(popular){
			return ApiUrls.getPopuUrl(begin);
		}else if (ApplicationContext.user != null) {
			return "http://api.comics.example/groups/" + groupType + "/recenthot/page/" + begin
					+ "/5.app?client_id=YOUR_CLIENT_ID&access_token="
					+ ApplicationContext.user.getToken() + "&user_id="
					+ ApplicationContext.user.getUid();
		} else {
			return "http://api.comics.example/groups/" + groupType + "/recenthot/page/" + begin
					+ "/5.app?client_id=YOUR_CLIENT_ID";
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param reloadPage
	 *            是否重新加载第一页
	 * @param loadMore
	 *            是否为加载更多
	 * @param pull
	 *            是否为下拉刷新
	 */
	final void loadData(boolean reloadPage, boolean loadMore, boolean pull) {
		// Only the first true case runs, in this order: reloadPage, forceReload, loadMore, pull.
		// For example, loadData(true, true, false) reloads page 1 and never loads the next page.
		if (reloadPage) {//刷新当前页
			page = 1;
			if(favorites){
				dataLoader.loadFavorites(buildUrl(page), new PopularDataCallback(this, true, 0));
			}else{
				dataLoader.loadInfos(buildUrl(page), new PopularDataCallback(this, true, 0));
			}
		} else if (forceReload) {//强制重新加载
			// A forced reload repeats the current page; past page 1 the callback gets
			// items.size(), for example 20 after one page of 20, instead of 0.
			if (page == 1) {
				if(favorites){
					dataLoader.loadFavorites(buildUrl(page), new PopularDataCallback(this, true, 0));
				}else{
					dataLoader.loadInfos(buildUrl(page), new PopularDataCallback(this, true, 0));
				}
			} else {
				if(favorites){
					dataLoader.loadFavorites(buildUrl(page), new PopularDataCallback(this, true, items.size()));
				}else{
					dataLoader.loadInfos(buildUrl(page), new PopularDataCallback(this, true, items.size()));
				}
			}
		} else if (loadMore) {//下一页
			// The page is advanced before the request, so the URL asks for the next page, for
			// example page 3 after page 2.
			page++;
			if(favorites){
				dataLoader.loadFavorites(buildUrl(page), new PopularDataCallback(this, true, -1));
			}else{
				dataLoader.loadInfos(buildUrl(page), new PopularDataCallback(this, true, -1));
			}
		} else if (pull) {//下拉刷新
			page = 1;
			if(favorites){
				dataLoader.loadFavorites(buildUrl(page), new PopularDataCallback(this, true, 0));
			}else{
				dataLoader.loadInfos(buildUrl(page), new PopularDataCallback(this, true, 0));
			}
		}
	}

	/**
	 * 控件点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reloading: {
			// Setting forceReload makes loadData, called with all flags false, re-request the
			// current page.
			forceReload = true;
			loadData(false, false, false);
		}
		break;
		case R.id.btn_back:{
			finish();
		}
		break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupType = getIntent().getIntExtra("type", 19);
		title = getIntent().getStringExtra("title");
		favorites = getIntent().getBooleanExtra("isFavor",false);
		// isPopu defaults to true, so a launch without extras shows the popular list.
		popular = getIntent().getBooleanExtra("isPopu",true);
		setContentView(R.layout.popular_page_layout);
		// Created before the adapter so the adapter and the loaders work on the same list.
		items = new ArrayList<Object>();
		if(favorites){
			findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
			findViewById(R.id.titlebar).setVisibility(View.GONE);
			findViewById(R.id.myfavorite).setVisibility(View.VISIBLE); 
			findViewById(R.id.tv_title).setVisibility(View.GONE); 
			findViewById(R.id.titlebar_popu).setVisibility(View.GONE); 
			findViewById(R.id.btn_back).setOnClickListener(this);
		}else if(popular){
			findViewById(R.id.back_layout).setVisibility(View.GONE);
		}else{
			findViewById(R.id.btn_back).setOnClickListener(this);
			((TextView) findViewById(R.id.tv_title)).setText(title); 
		}
		layout = (LinearLayout) findViewById(R.id.rootLayout);
		listView = (ListView) findViewById(R.id.list);
		reloadView = (TextView) findViewById(R.id.reloading);
		reloadView.setOnClickListener(this);
		// The scroll listener takes this activity so it can trigger loading of further pages.
		listView.setOnScrollListener(new PopularScrollListener(this));
		refreshView = (PullToRefresh) findViewById(R.id.refresh_update_view);
		refreshView.setUpdateHandle(this);
		refreshView.setUpdateDate("第一次的时间");
		adapter = new ArticleAdapter(this, listView,items);
		listView.setAdapter(adapter);
		dataLoader = new DataLoader();
		// The first load uses reloadPage, which resets page to 1.
		loadData(true, false, false);
	}

	/**
	 * Created when the activity is constructed, before onCreate, so it is ready for any callback.
	 */
	final Handler handler = new PopularRefreshHandler(this);
	boolean autoLoad = true;
	int lastCount = 0;

	/**
	 * 下拉刷新
	 */
	@Override
	public void onUpdate() {
		AnalyticsUtils.GATrack(GACategory, GAAction, "下拉刷新");
		// A pull behaves like a reload: page returns to 1 and the callback gets offset 0.
		loadData(false, false, true);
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
	/**
	 * 统计每个Activity 作为下面的GA_TARCKER
	 */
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
}
