/*
 * Handles a finished joke-list page load. After hiding the footer and ending the pull update, an
 * empty or null result sets refreshRequested and shows a retry control. Page 1 gets the full-page
 * retry view; later pages get a clickable footer wired to JokeRetryClickListener. A non-empty
 * result rebuilds or extends jokePoints along with a parallel clickedFlags list, then sets hasMore
 * and optionally notifies the adapter and scrolls. Finally it starts image loading, whose ranked
 * list returns through JokeRankCallback.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class JokeLoadCallback implements DataCallback {  // 加载到了段子列表接口集合
	final JokeActivity activity;
	boolean refresh = false;
	int position;
	
	public JokeLoadCallback(JokeActivity jokeActivity, boolean ref, int position){
		this.activity = jokeActivity;
		this.refresh = ref;
		this.position = position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void dataBack(String fileName, List arrayList) {		
		activity.footerLayout.setVisibility(View.GONE);
		JokeActivity.endPullUpdate(activity);
		ArrayList<JokePoint> saveList = (ArrayList<JokePoint>)arrayList;
		
		if(arrayList == null || arrayList.size() == 0){
			activity.refreshRequested = true;
			LogUtil.i("test", "加载失败==评论数量: " + activity.jokePoints.size());
			
			if(activity.page == 1){  // 第一页即加载失败
				activity.loadMoreView.setVisibility(View.VISIBLE);
				
			}else{
				View footView = activity.listView.findViewWithTag("footview");
				footView.setVisibility(View.VISIBLE);
				TextView loadMoreTextView = (TextView) footView.findViewById(R.id.footview_text);
				footView.findViewById(R.id.footview_progress).setVisibility(View.GONE);
				loadMoreTextView.setText("网络异常,点击重试!");
				loadMoreTextView.setClickable(true);
				// 为加载更多控件添加监听事件
				loadMoreTextView
						.setOnClickListener(new JokeRetryClickListener(this, loadMoreTextView, footView));
			}
			
		}else{  // 正常返回数据
			activity.refreshRequested = false;
			activity.loadMoreView.setVisibility(View.GONE);
			
			// Page 1 replaces the list (and its read marks) and takes the total from the first item;
			// later pages append.
			if(activity.page == 1){
				activity.jokePoints.clear();
				activity.clickedFlags.clear();
				activity.jokePoints.addAll(saveList);
				activity.totalCount = ((JokePoint) activity.jokePoints.get(0)).getCount();  // 设置服务器贴子总数
				
			}else{
	    		activity.jokePoints.addAll(saveList);
			}
			// 设置默认不选中状态
			for(int i = 0; i < saveList.size(); i++){  // 新增项均设为未点击
				activity.clickedFlags.add(false);
			}
			LogUtil.i("test", "加载成功==评论数量: " + activity.jokePoints.size());
			
			// Only an exact match with the server total ends paging; any other size leaves hasMore
			// true.
			if(activity.totalCount == activity.jokePoints.size()){ // 加载到列表的末尾
				activity.hasMore = false;
				
			}else{
				activity.hasMore = true;
			}
			if(refresh){
				if(activity.adapter != null){
					activity.adapter.notifyDataSetChanged();
				}
			}
			// 定位到指定位置
			if(position != -1 && position <= activity.jokePoints.size()){
				activity.listView.setSelection(position);
			}
		
			// 加载图片数据		
			new Thread(new ImageLoadTask(activity.jokePoints, 
					new JokeRankCallback(this), "jokepoint")).start();
			
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}
}
