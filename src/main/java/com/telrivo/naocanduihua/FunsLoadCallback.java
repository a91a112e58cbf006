/*
 * Handles a finished fans-list page load. It first hides the footer and ends the pull refresh. An
 * empty or null result shows a retry control: the full-page button for page 1, or for later pages
 * a clickable footer wired to FunsRetryClickListener. A non-empty result replaces or extends the
 * items, decides whether scrolling may auto-load more, optionally notifies the adapter and
 * scrolls, then starts image loading whose ranked list returns through FunsRankCallback.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Fun;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class FunsLoadCallback implements DataCallback {  // 加载到了段友列表接口集合
	final FunsActivity activity;
	boolean refresh = false;
	int position;
	
	public FunsLoadCallback(FunsActivity funsActivity, boolean ref, int position){
		this.activity = funsActivity;
		this.refresh = ref;
		this.position = position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void dataBack(String fileName, List arrayList) {		
		activity.footerLayout.setVisibility(View.GONE);
		FunsActivity.endRefresh(activity);
		ArrayList<Fun> saveList = (ArrayList<Fun>)arrayList;
		// Failure sets loadMoreRequested, which stays set until a later successful load clears it.
		if(arrayList == null || arrayList.size() == 0){
			activity.loadMoreRequested = true;
			LogUtil.i("test", "加载失败==评论数量: " + activity.items.size());
			
			if(activity.page == 1){  // 第一页即加载失败
				activity.loadMoreButton.setVisibility(View.VISIBLE);
				
			}else{
				// The footer is found by its "footview" tag. Its progress bar is hidden and its
				// text becomes a tap target for retrying.
				View footView = activity.listView.findViewWithTag("footview");
				footView.setVisibility(View.VISIBLE);
				TextView loadMoreTextView = (TextView) footView.findViewById(R.id.footview_text);
				footView.findViewById(R.id.footview_progress).setVisibility(View.GONE);
				loadMoreTextView.setText("网络异常,点击重试!");
				loadMoreTextView.setClickable(true);
				// 为加载更多控件添加监听事件
				loadMoreTextView
						.setOnClickListener(new FunsRetryClickListener(this, loadMoreTextView, footView));
			}
			
		}else{  // 正常返回数据
			activity.loadMoreRequested = false;
			activity.loadMoreButton.setVisibility(View.GONE);
			
			// Page 1 replaces the list and stores the server total from the first item in
			// scrollOffset; later pages only append.
			if(activity.page == 1){
				activity.items.clear();
				activity.items.addAll(saveList);
				activity.scrollOffset = ((Fun) activity.items.get(0)).getCount();  // 设置服务器贴子总数
				
			}else{
	    		activity.items.addAll(saveList);
			}
			LogUtil.i("test", "加载成功==评论数量: " + activity.items.size());
			
			// A total of 0 falls back to funsCount, which must match exactly. Otherwise auto loading
			// stops once the size reaches the total, e.g. 45 of 45.
			if(activity.scrollOffset != 0){
				if(activity.scrollOffset <= activity.items.size()){ // 加载到列表的末尾
					activity.autoRefresh = false;
					
				}else{
					activity.autoRefresh = true;
				}
			}else{
				if(activity.funsCount == activity.items.size()){
					activity.autoRefresh = false;
				}else{
					activity.autoRefresh = true;
				}
			}
			
			if(refresh){
				if(activity.adapter != null){
					activity.adapter.notifyDataSetChanged();
				}
			}
			
			// 定位到指定位置
			if(position != -1 && position <= activity.items.size()){
				activity.listView.setSelection(position);
			}
					
			// 加载图片数据		
			new Thread(new ImageLoadTask(activity.items, 
					new FunsRankCallback(this), "funs")).start();
					
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}
}
