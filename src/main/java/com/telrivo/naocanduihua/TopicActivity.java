/*
 * Shows the articles of one series (type -1) or meme group (type 1) in a list with pull-to-refresh
 * and a load-more footer. onCreate shares one articleList between the Topic model and
 * TopicDetailAdapter, so items added through TopicDataCallback show up in the list. Each request
 * builds a page URL with buildUrl and hands it to DataLoader.loadTopic. requestTopics decides
 * which page to ask for from the page counter and the loadingMore flag. Pull-to-refresh (onUpdate)
 * and the footer click both go through requestTopics.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.adapter.TopicDetailAdapter;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.Topic;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.view.PullToRefresh;
import com.sky.manhua.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 集子/表情专辑的图片
 * 
 */
public class TopicActivity extends Activity implements View.OnClickListener,
		UpdateListener 
{
	public static final String TOPIC_DETAIL_KEY = "topic.detail.key";
	public static final String ARTICLE_JOKE_KEY = "article.joke.key";
	JokePoint jokePoint;
	TextView loadMoreView;
	LinearLayout footerLayout;
	private AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener2(this);
	ListView listView;
	PullToRefresh pullToRefresh;
    ArrayList articleList;
    private DataLoader topicLoader;
    Topic topic;
    TopicDetailAdapter adapter;
    int pageCursor;
    int type;
    private int topicId;
    boolean loadingMore = false; 
    boolean autoRefresh = true;
    public static final int FOOT_ID = 1001;
    int page = 1;
    /**
     * The path uses a series or memes segment followed by topicId and the page. A logged-in user
     * adds client_id, access_token and user_id. Any other type, including the default of 100 when
     * the "type" extra is missing, gives an empty string.
     */
    private String buildUrl(int page) {
		String uri = "";
		switch (type) {
		case -1:
			if(ApplicationContext.user == null){
				uri = "http://api.comics.example/series/" + topicId + "/articles/page/" + page +".app";
			}else{
				uri = "http://api.comics.example/series/" + topicId + "/articles/page/" + page +".app?client_id=" + "CLIENT_ID_PLACEHOLDER" + "&access_token=" + ApplicationContext.user.getToken() + "&user_id=" + ApplicationContext.user.getUid();
			}
			break;
		case 1:
			if(ApplicationContext.user == null){
				uri = "http://api.comics.example/memes/" + topicId + "/articles/page/" + page +".app";
			}else{
				uri = "http://api.comics.example/memes/" + topicId + "/articles/page/" + page + ".app?client_id=" + "CLIENT_ID_PLACEHOLDER" + "&access_token=" + ApplicationContext.user.getToken() + "&user_id=" + ApplicationContext.user.getUid();
			}
			break;
		}
		return uri;
	}
    // 加载更多（或重新加载当前页）
    void loadMore(boolean loadMore) {
		requestTopics(false, loadMore, false);
	}
    /**
     * Flags are checked in a fixed order: firstTime, then the loadingMore field, then loadMore,
     * then forceRefresh. While loadingMore is true, the current page is requested again, and a
     * load-more or refresh request does not change it. firstTime and forceRefresh reset to page 1.
     * loadMore advances the page before building the URL, so page 3 becomes 4. If every flag is
     * false, no request is made.
     */
    final void requestTopics(boolean firstTime, boolean loadMore,boolean forceRefresh) {
		if (firstTime) {
			this.page = 1;
			topicLoader.loadTopic(buildUrl(page),
					new TopicDataCallback(this, true,0));
		} else if(loadingMore){
			if(this.page == 1){
				topicLoader.loadTopic(buildUrl(page),
						new TopicDataCallback(this, true,0));
			}else{
				// A retry past page 1 passes the last list index; with 20 articles loaded that is
				// 19.
				topicLoader.loadTopic(buildUrl(page),
						new TopicDataCallback(this, true,articleList.size() - 1));
			}
		} else if (loadMore) {
			this.page += 1;
			topicLoader.loadTopic(buildUrl(page),
						new TopicDataCallback(this, true,-1));
		} else if(forceRefresh){
			this.page = 1;
			topicLoader.loadTopic(buildUrl(page),new TopicDataCallback(this,true,0));
		}
	} 
    // 结束下拉刷新并显示更新时间
    void endRefresh() {
		pullToRefresh.endUpdate(AppUtils.getUpdateTime());
	}
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		case R.id.load_more_text_button:{
			// The flag is set before the call, so requestTopics takes the retry branch and reloads
			// the current page.
			loadingMore = true;
			requestTopics(false, false, false);
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		jokePoint = intent.getParcelableExtra("topic.key");
		topicId = intent.getIntExtra("id", -1);
		type = intent.getIntExtra("type", 100);
		setContentView(R.layout.topic);
		topicLoader = new DataLoader();
		// This list is the same object the adapter reads through topic, so it must not be replaced
		// after setup.
		articleList = new ArrayList();
		topic = new Topic();
		topic.setJokePoint(jokePoint);
		topic.setArticleList(articleList);
		// 返回按钮
		this.findViewById(R.id.back_button).setOnClickListener(this);
		footerLayout = (LinearLayout) findViewById(R.id.load_more_layout);
		loadMoreView = (TextView) findViewById(R.id.load_more_text_button);
		pullToRefresh = (PullToRefresh) findViewById(R.id.update_pull_refresh_view);
		pullToRefresh.setUpdateHandle(this);
		pullToRefresh.setUpdateDate("第一次的时间");
		listView = (ListView) findViewById(R.id.topic_listview);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(new TopicScrollListener(this));
		adapter = new TopicDetailAdapter(this, listView, topic,type);
		listView.setAdapter(adapter);
		// The first page is requested before the title is set; the title depends only on
		// jokePoint.
		requestTopics(true, false, false);
		TextView titleView = ((TextView)findViewById(R.id.topic_title));
		titleView.setText(jokePoint.getGroupName());
	}


	// 给页面添加统计，应用在应用Activity中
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
	public void onStart()
	 {
	   super.onStart();
	   EasyTracker.getInstance().activityStart(this);
	 }
	@Override
	public void onStop()
	 {
	   super.onStop();
	   EasyTracker.getInstance().activityStop(this);
	 }
	int scrollOffset = 0;
	@Override
	public void onUpdate() {
		 // Pull-to-refresh always asks for page 1 unless the loadingMore flag is still set.
		 requestTopics(false,false,true);
	}
}
