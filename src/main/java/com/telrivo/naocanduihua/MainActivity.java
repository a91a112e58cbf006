/*
 * Shows a paged article list: DataLoader fetches pages into dataList, which ArticleAdapter
 * displays. loadPage picks the page and the offset passed to ArticleLoadCallback2, and is driven
 * by onCreate, the refresh button, pull-to-refresh (onUpdate) and the static loadNextPage.
 * onCreate also starts BmService, a repeating alarm broadcast with its receiver, and a
 * TotalCountThread, and runs ForceExitParser when 48 hours have passed since the last check.
 * saveBookmark stores the online view id as last_view_id and as a "last" bookmark, once per
 * instance, on the second back press or on destroy.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.MenuPopupWindow;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.ApiUrls;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends Activity implements View.OnClickListener,UpdateListener{

	SharedPreferences prefs;
	private MainBroadcastReceiver refreshReceiver;
	
	public static final int OFFLINE_MODE = 0;
	public static final int ONLINE_MODE = 1;
	public static int mode = ONLINE_MODE;

	ListView listView;
	ArticleAdapter adapter;
	int pendingCount;
	ArrayList dataList;
	
	private DataLoader infoLoader;
	/**
	 * Static, so shared by every instance; saveBookmark persists this value.
	 */
	public static int currentViewId_online = 0; 
	public static int currentViewId_offline = 0;
	/**
	 * Set by saveBookmark, so a back-press exit followed by onDestroy writes the bookmark only
	 * once.
	 */
	private boolean lastViewSaved = false;
	LinearLayout loadingLayout;
	TextView refreshView;
	
	// back key pressed once, waiting for the second press to exit
	static Boolean exitArmed = false;
	/**
	 * When true, the reset timer is never scheduled, so after the first back press exitArmed stays
	 * set and any later back press exits.
	 */
	static Boolean exitDisabled = false;
	
	Handler uiHandler = new NewCountHandler(this);
	
	/**
	 * Cases: saveToLocal loads page 1 with offset 0. Otherwise reloadRequested reloads
	 * currentPage, with offset 0 on page 1 and dataList.size() on later pages. Failing that,
	 * appendToOld loads the next page with -1, and pullToRefresh loads page 1 with 0. With every
	 * flag false and no reload request nothing loads. Example: on page 3 holding 40 items, a
	 * reload request fetches page 3 with offset 40.
	 */
	final void loadPage(boolean saveToLocal,boolean appendToOld,boolean pullToRefresh){

		if(saveToLocal==true){
			currentPage = 1;
			infoLoader.loadInfos(ApiUrls.getNaocanUrl(currentPage), new ArticleLoadCallback2(this,true,0));
		}else {
			
				if(reloadRequested){
					if(currentPage==1){
						infoLoader.loadInfos(ApiUrls.getNaocanUrl(currentPage), new ArticleLoadCallback2(this,true,0));
						
					}else{
						infoLoader.loadInfos(ApiUrls.getNaocanUrl(currentPage), new ArticleLoadCallback2(this,true,dataList.size()));
					}
					
				}else{
					if(appendToOld){
						// Incremented before the request, so currentPage always names the page
						// being fetched.
						currentPage++;	
						infoLoader.loadInfos(ApiUrls.getNaocanUrl(currentPage), new ArticleLoadCallback2(this,true,-1));
					}else if(pullToRefresh){												
						currentPage = 1;
						infoLoader.loadInfos(ApiUrls.getNaocanUrl(currentPage), new ArticleLoadCallback2(this,true,0));
					}
				}				
			
		}

	}
	
	/**
	 * With appendToOld true this advances a page; with false it loads only when reloadRequested is
	 * set.
	 */
	static void loadNextPage(MainActivity activity, boolean appendToOld){
		activity.loadPage(false, appendToOld, false);
	}
	
	static void endRefresh(MainActivity activity){
		// Closes the pull-to-refresh header, stamping it with AppUtils.getUpdateTime().
		activity.pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}
	
	static void disableUpdate(MainActivity activity){
		activity.updateEnabled = false;
	}
	
	int loadState = 0;	
	
	int currentPage = 1;
	boolean reloadRequested = false;
	boolean firstLoad = true;
	
	@Override
	protected void onDestroy() {
		// saveBookmark has its own try, so a failure there is logged and does not skip the cleanup
		// that follows.
		try{
			
			saveBookmark();
		
		
		}catch(Exception e){
			Log.e("MainActivity", "saveBookmark failed", e);
		}
		// One try covers every cleanup step, so the first exception silently skips the rest; for
		// example, if unregisterReceiver throws, isRunning keeps its value and saveNotifyTime does
		// not run.
		try{
		super.onDestroy();
		ApplicationContext.umengParams=null;
		unregisterReceiver(refreshReceiver);
		ApplicationContext.isRunning=false;
		saveNotifyTime();
		}catch(Exception e)
		{
			
		}
	}
	
	int counter = 0;
	final Handler handler = new AdapterRefreshHandler(this);
	
	
	private void saveNotifyTime(){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("last_notifa_time", System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * Repeating RTC_WAKEUP alarm that fires first at once; gapSeconds is passed unchanged as
	 * AlarmManager's interval. The receiver also takes the refresh action that MubanActivity
	 * broadcasts. Each call registers a new receiver and overwrites refreshReceiver.
	 */
	public void startGetCountService(int gapSeconds){
		AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
		Intent intent = new Intent("com.baoman.broadcast"); 
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), gapSeconds, sender);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.baoman.broadcast");
		filter.addAction("com.baoman.refresh");
		refreshReceiver = new MainBroadcastReceiver(this);
		registerReceiver(refreshReceiver, filter);
		
	}
	
	boolean updateEnabled = true;
	
	final void startBackgroundTask(){

		TotalCountThread thread = new TotalCountThread(this);
		thread.start();
	}
	
	private void saveBookmark(){
		
		if(!lastViewSaved){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("last_view_id", currentViewId_online);
			editor.commit();
			Bookmark mark = new Bookmark();
			mark.setId(currentViewId_online);
			mark.setMarkName("last");
			mark.setMarkTime(System.currentTimeMillis());
			
			// Inserts the "last" bookmark the first time it is missing and updates it afterwards.
			if(! DbManager.isExistbookMark(mark.getMarkName())){
				DbManager.saveBookMark(mark);
			}else{
				DbManager.updateBookMark(mark);
			}
			
			lastViewSaved =true;
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				
				// Two-press exit: the first back press arms exitArmed, shows a toast and schedules
				// ResetFlagTask 2000 ms later. A press while armed saves the bookmark and ends the
				// process. Both presses consume the key-down event.
				if (this.exitArmed == false) {
					exitArmed = true;
					Timer timer = new Timer ();
					ResetFlagTask task = new ResetFlagTask(this);

					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					
					if(exitDisabled==false){
						timer.schedule(task, 2000);
					}

				} else {
					saveBookmark();

					System.exit(0);
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	


	/**
	 * Runs a ForceExitParser thread against a fixed config URL; onCreate calls it at most once
	 * every 48 hours.
	 */
	public void guoqi(){
		ForceExitParser parser = new ForceExitParser(this,"http://config-check.example/");
		parser.start();
	}
	

	@Override
	public void onClick(View v) {
		// The refresh button sets reloadRequested so loadPage re-fetches currentPage. The post
		// button and the title both open the popup menu, anchored under main_menu_btn.
		if(v.getId()==R.id.main_refresh_btn){
			reloadRequested = true;
			loadPage(false, false,false);								
		}else if(v.getId()==R.id.main_post_btn||v.getId()==R.id.main_title_tv){
			MenuPopupWindow  popUpWindow =new  MenuPopupWindow(this,1);
	        popUpWindow.showAsDropDown(this.findViewById(R.id.main_menu_btn)); 
		}else if(v.getId()==R.id.main_muban_btn){
			Intent intent =new Intent(this,MubanActivity.class);
			this.startActivity(intent);
		}
	}
	

	PullToRefresh pullToRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ApplicationContext.isRunning = true;
        MobclickAgent.onError(this);
		dataList = new ArrayList();


		findViewById(R.id.main_title_tv).setOnClickListener(this);
		findViewById(R.id.main_post_btn).setOnClickListener(this);
		findViewById(R.id.main_muban_btn).setOnClickListener(this);
		((TextView)findViewById(R.id.main_title_tv)).setText("脑残对话");
		loadingLayout  = (LinearLayout)findViewById(R.id.progress_bar);
		listView = (ListView)findViewById(R.id.main_article_list);
		refreshView = (TextView)findViewById(R.id.main_refresh_btn);
		refreshView.setOnClickListener(this);
		
		listView.setOnScrollListener(new ScrollListener(this));
		
		pullToRefresh = (PullToRefresh)this.findViewById(R.id.main_refresh_container);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");
		adapter = new ArticleAdapter(this,listView,dataList);
		listView.setAdapter(adapter);

		// infoLoader must exist before the first loadPage call, which uses it immediately.
		infoLoader=new DataLoader();
		loadPage(true,false,false);
		
		prefs = getSharedPreferences("data",MODE_PRIVATE);
		// On first launch isFirst is written as false; the default true applies only when the key
		// is absent.
		boolean isFirst = prefs.getBoolean("isFirst", true);
		if (isFirst) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}
		startService(new Intent(this, BmService.class));
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		
		
		long lastTime = prefs.getLong("lastTime", 0);
		// The window is 60*60*1000*48 = 172,800,000 ms (48 hours), which still fits in an int
		// before it is added to the long. A lastTime of 0 (never checked) always triggers the
		// check.
		if(lastTime==0||lastTime+60*60*1000*48<=System.currentTimeMillis()){

			this.guoqi();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lastTime", System.currentTimeMillis());
			editor.commit();
		}
		this.startBackgroundTask();
		this.startGetCountService(BmService.ALARM_TIME);
		
		try{
			
		// Shows the self-update dialog only when umengParams exists and asks for an immediate
		// update; any exception here is swallowed.
		if(ApplicationContext.umengParams!=null&&ApplicationContext.umengParams.isUpdateNow()){
			AppUtils.showUpdateDialogSelf(this, ApplicationContext.umengParams.getUpdateUrl(), ApplicationContext.umengParams.getUpdateMsg());
		}
		
		}catch(Exception e){
			
		}
		// Records this launch as last_notifa_time, the same key onDestroy rewrites.
		this.saveNotifyTime();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        AppUtils.setLight(this.getWindow());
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
		// A pull-to-refresh gesture always restarts at page 1 with offset 0.
		loadPage(false,false,true);
	}

}
