/*
 * Receives the ranked joke list from the image-load task, replaces the activity's jokePoints with
 * it and sends message 0 to the activity's handler. Null or empty results change nothing, and the
 * Object overload does nothing at all.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.JokePoint;

import java.util.ArrayList;
import java.util.List;

final class JokeRankCallback implements RankCallback { // 排序有了新结果返回
	final JokeLoadCallback parent;
	
	JokeRankCallback(JokeLoadCallback callback){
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
		// 列表更新
		parent.activity.jokePoints = (ArrayList<JokePoint>) rankedList;
		
		// 通过任务发送，需要用Handler 更改UI属性 执行adapter
		parent.activity.handler.sendEmptyMessage(0);
	}
	
}
