/*
 * Takes the article list returned by the image-load task that NencaoDataListener starts, stores it
 * as the activity's items, gives it to the adapter when one exists, and sends message 0 so
 * NencaoHandler notifies the adapter.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;
import java.util.List;

final class NencaoRankListener implements RankCallback {
	
	final NencaoDataListener parent;
	
	NencaoRankListener(NencaoDataListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onRank(Object flag) {
	}
	
	@Override
	public final void onRank(List list) {
		// A null or empty result leaves the current items untouched.
		if (list != null && list.size() != 0) {
			parent.activity.items = (ArrayList<Article>) list;
			if (parent.activity.adapter != null) {
				parent.activity.adapter.setInfos(parent.activity.items);
			}
			parent.activity.handler.sendEmptyMessage(0);
		}
	}
	
}
