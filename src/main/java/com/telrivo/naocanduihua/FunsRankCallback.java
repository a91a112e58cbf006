/*
 * Takes the ranked fans list from the image-load task and stores it as the activity's items. It
 * hands the list to the adapter when one exists, then sends message 0 to the activity's handler.
 * Null or empty rankings leave the current list untouched.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Fun;

import java.util.ArrayList;
import java.util.List;

final class FunsRankCallback implements RankCallback { // 排序有了新结果返回
	final FunsLoadCallback parent;
	
	FunsRankCallback(FunsLoadCallback callback){
		this.parent = callback;
	}

	@Override
	public final void onRank(Object rankedObj) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onRank(List rankedList) {	 // 列表排序完成
		if(rankedList == null || rankedList.size() == 0){
			return;
		}
		// 列表更新，通知adapter适配器更新数据
		parent.activity.items = (ArrayList<Fun>) rankedList;
		
		if(parent.activity.adapter != null){
			parent.activity.adapter.setFunList(parent.activity.items);  // 通知adapter更新数据
		}
		
		// 通过任务发送，需要用Handler更改UI属性，执行adapter
		parent.activity.handler.sendEmptyMessage(0);
	}
}
