/*
 * Receives the ranked article list from the image-load task started by FactoryLoadCallback, swaps
 * it into the activity's items and sends message 0 to the activity's handler; empty or null
 * results are ignored.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

final class FactoryRankCallback implements RankCallback {
	final FactoryLoadCallback parent;
	
	FactoryRankCallback(FactoryLoadCallback callback){
		this.parent = callback;
	}

	@Override
	public final void onRank(Object rankedList) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onRank(List rankedList) {	 // 列表排序完成
		if(rankedList == null || rankedList.size() == 0){
			return;
		}
		parent.activity.items = (ArrayList<Article>) rankedList;
		
		parent.activity.handler.sendEmptyMessage(0);
	}
}
