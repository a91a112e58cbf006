/*
 * Handles each page of articles loaded for the main screen. It hides the loading view, then either
 * shows a retry path on failure or adds the page to the activity's list and records whether more
 * pages remain. It then starts an image load whose result comes back through ArticleListCallback.
 * A refresh broadcast then tells MainBroadcastReceiver that the list was loaded.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Article;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class ArticleLoadCallback2 implements DataCallback {
	final MainActivity activity;
	boolean notifyAdapter;
	public ArticleLoadCallback2(MainActivity activity,boolean notifyAdapter,int selectPosition)
	{
		this.activity = activity;
		this.notifyAdapter=false;
		this.notifyAdapter=notifyAdapter;
		this.selectPosition=selectPosition;
	}
	int selectPosition;

	public final void dataBack(String s, List list) {
		activity.loadingLayout.setVisibility(View.GONE);
		MainActivity.endRefresh(activity);

		ArrayList<Article> list2 = (ArrayList<Article>)list;
		// Null and empty results are both treated as a failed load and mark a reload as needed.
		if (list == null || list.size() == 0) {
			activity.reloadRequested = true;
			LogUtil.i("test", "加载失败"+"==数量: "+activity.dataList.size());
			
			//第一次加载失败，显示错误页面
			if(activity.currentPage == 1){
				 activity.refreshView.setVisibility(View.VISIBLE);
			}
			else{
				View view = activity.listView
						.findViewWithTag("footview");
				view.setVisibility(View.VISIBLE);
				final TextView tv = (TextView) view
						.findViewById(R.id.footer_text);
				view.findViewById(R.id.footer_progress)
						.setVisibility(View.GONE);
				tv.setText("网络异常,点击重试!");
				tv.setClickable(true);
				// The retry listener requests the next page again and puts the footer back into
				// its loading state.
				tv.setOnClickListener(new RetryClickListener2(this,tv,view));
			}
		} else {
			activity.reloadRequested = false;
			activity.refreshView.setVisibility(View.GONE);
			MainActivity.mode = 1;

			//第一页时清除已有数据
			if (activity.currentPage == 1) {
				activity.dataList.clear();
				activity.dataList.addAll(list2);
				// The first article's count is taken as the total available, and it is read only
				// on page 1.
				activity.counter = ((Article) activity.dataList.get(0))
						.getCount();

			} else {

				activity.dataList.addAll(list2);
			}
			LogUtil.i("test", "加载成功"+"==对话数量: "+activity.dataList.size());
			
			// More pages remain only while the total exceeds what is held; with a total of 50 and
			// 20 loaded, firstLoad stays true.
			if (activity.counter <= activity.dataList.size()) {
				//表示已经加载完
				activity.firstLoad = false;
			} else {
				activity.firstLoad = true;
			}

			if (notifyAdapter && activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			// A position of -1 skips restoring the scroll position, and out-of-range positions are
			// skipped too.
			if (selectPosition != -1 && selectPosition < activity.dataList.size()) {
				activity.listView.setSelection(selectPosition);
			}

			(new Thread(new ImageLoadTask(activity.dataList, new ArticleListCallback(this), "article_face"))).start();
			  
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}

	}
}
