/*
 * Handles a finished factory-list page load. An empty or null result only sets refreshRequested.
 * Otherwise it replaces or appends items and recomputes hasMore. It then re-lays out the grid and
 * starts image loading on a new thread whose ranked list returns through FactoryRankCallback, and
 * finally broadcasts a refresh.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Article;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class FactoryLoadCallback implements DataCallback {  
    final FactoryActivity activity;
	boolean refresh = false;
	int page;
	
	public FactoryLoadCallback(FactoryActivity activity, boolean ref, int page){
		this.activity = activity;
		this.refresh = ref;
		this.page = page;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void dataBack(String text, List arrayList) {   // 加载完成 
		// Loading is ended before the result is inspected, so the indicator stops on failure as
		// well.
		FactoryActivity.finishLoading();
		ArrayList<Article> saveList = (ArrayList<Article>)arrayList;
		
		if(arrayList == null || arrayList.size() == 0){
			activity.refreshRequested = true;
			LogUtil.i("test", "加载失败==嫩草待审数量: " + activity.items.size());
				
		}else{   // 服务器正常返回数据，显示列表或改变显示
			activity.refreshRequested = false;
			
			// The branch follows the activity's page. Page 1 replaces the list and reads the
			// server total from the first item's count, while later pages are appended and keep
			// the earlier total.
			if(activity.page == 1){
				activity.items.clear();
				activity.items.addAll(saveList);
				activity.pageCount = ((Article) activity.items.get(0)).getCount();  // 设置服务器段草总数
				
				
			}else{
	    		activity.items.addAll(saveList);
			}
			LogUtil.i("test", "加载成功==评论数量: " + activity.items.size());
			
			// Paging stops once the items reach the total, e.g. a total of 60 with 60 items loaded.
			if(activity.pageCount <= activity.items.size()){ // 加载到列表的末尾
				activity.hasMore = false;
				
			}else{
				activity.hasMore = true;
			}
			// Only a refresh-mode callback notifies the adapter, and only when one is set.
			if(refresh){
				if(activity.adapter != null){
					activity.adapter.notifyDataSetChanged();
				}
			}
			
			activity.adjustGridLayout();
			
			// 加载图片数据		
			new Thread(new ImageLoadTask(activity.items, 
					new FactoryRankCallback(this), "jokepoint")).start();
			
			activity.sendBroadcast(new Intent("com.baoman.refresh"));
		}
	}
	
}
