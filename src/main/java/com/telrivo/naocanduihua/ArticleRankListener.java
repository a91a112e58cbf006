/*
 * Takes the article list returned by the image-load task that MoviesDataListener starts, stores it
 * as the activity's dataList, gives it to the adapter when one exists, and sends message 0 to the
 * activity's handler.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

final class ArticleRankListener implements RankCallback {
	
	final MoviesDataListener parent;
	
	ArticleRankListener(MoviesDataListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onRank(Object flag) {
	}
	
	@Override
	public final void onRank(List list) {
		// A null or empty result leaves the current list and the adapter untouched.
		if (list != null && list.size() != 0) {
			parent.activity.dataList = (ArrayList<Article>) list;
			if (parent.activity.adapter != null) {
				parent.activity.adapter.setInfos(parent.activity.dataList);
			}
			parent.activity.handler.sendEmptyMessage(0);
		}
	}
	
}
