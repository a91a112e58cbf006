/*
 * Inflates a layout holding a pull-to-refresh list of articles for one channel and loads paged
 * data into it through DataLoader. initLayout must run after the two-argument constructor has
 * inflated the layout, since it looks up the child views by id and wires the back-to-top button, a
 * footer tagged "footview", a scroll listener and the pull-to-refresh update handle. A
 * pull-to-refresh update and a footer click both go through reload, which reads the shared
 * loadMore flag and page counter to choose between fetching the current page and restarting from
 * page 1. The helper classes receive this layout and read its package-private fields directly.
 */
package com.sky.manhua.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.adapter.ArticleAdapter;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.entity.ApiUrls;

import java.util.ArrayList;

public class BMLayout extends RelativeLayout implements View.OnClickListener, UpdateListener {

	public static final int OFFLINE_MODE = 0;

	public static final int ONLINE_MODE = 1;

	/**
	 * Static, so every BMLayout instance shares one mode value.
	 */
	public static int mode = ONLINE_MODE;

	public static int currentViewId_online = 0;
	public static int currentViewId_offline = 0;

	/**
	 * Page number passed to buildUrl; initLayout's first load uses its initial value of 1.
	 */
	int page = 1;

	ListView listView;
	TextView footerText;

	LinearLayout footerLayout;
	Button backToTopButton;
	PullToRefresh refreshView;

	String lastQuery = "";

	ArticleAdapter adapter;
	ArrayList dataList;

	String category;

	boolean loadMore = false;

	LoadCallback loadCallback;

	private int channelId;

	private DataLoader loader;

	private String[] titles;

	Activity activity;

	int itemIndex;

	/**
	 * Created by the field initializer during construction, so the handler binds to the looper of
	 * the thread that constructs this view.
	 */
	final Handler refreshHandler = new RefreshHandler(this);

	public BMLayout(Context context) {
		super(context);
	}

	public BMLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's views as children, which initLayout
		// later finds by id.
		mInflater.inflate(R.layout.layout, this);
	}

	String buildUrl(int page) {
		return ApiUrls.getUserArticlesUrl(channelId, page);
	}

	// Loads the next page when in load-more mode, otherwise restarts from page 1
	void reload(String title) {
		if (loadMore) {
			loader.loadInfos(buildUrl(page), loadCallback);
		} else {
			category = title;
			page = 1;
			loader.loadInfos(buildUrl(page), new ResultCallback(this, true));
			lastQuery = "";
		}
	}

	void finishRefresh() {
		refreshView.endUpdate(AppUtils.getUpdateTime());
	}

	public void initLayout(Activity activity, int channelId) {
		this.activity = activity;
		this.channelId = channelId;

		dataList = new ArrayList();

		footerLayout = (LinearLayout) this.findViewById(R.id.gek_foot_layout);
		listView = (ListView) this.findViewById(R.id.gek_list_view);
		footerText = (TextView) this.findViewById(R.id.gek_footer_text);
		footerText.setOnClickListener(this);
		backToTopButton = (Button) this.findViewById(R.id.gek_back_to_top);

		listView.setOnScrollListener(new ScrollListener(BMLayout.this));

		backToTopButton.setOnClickListener(this);

		refreshView = (PullToRefresh) findViewById(R.id.gek_pull_to_refresh);
		refreshView.setUpdateHandle(BMLayout.this);
		refreshView.setUpdateDate("第一次的时间");

		adapter = new ArticleAdapter(this.activity, listView, dataList);
		listView.setAdapter(adapter);
		listView.findViewWithTag("footview").setOnClickListener(
				new FooterClickListener(this));

		loader = new DataLoader();
		loadCallback = new LoadCallback(this);

		titles = getResources().getStringArray(R.array.cate_id);
		String[] names = getResources().getStringArray(R.array.cate_name);
		category = titles[0];

		// The first load happens only when the network is available; otherwise the list stays
		// empty until reload runs.
		if (AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
			loader.loadInfos(buildUrl(page), new ResultCallback(this, false),
					1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gek_back_to_top:
			if (listView != null) {
				backToTopButton.setVisibility(View.GONE);
				listView.setSelection(0);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onUpdate() {
		// Reloads the current category, so a pull-to-refresh fetches the current page when
		// loadMore is set and otherwise restarts from page 1.
		reload(category);
	}

}
