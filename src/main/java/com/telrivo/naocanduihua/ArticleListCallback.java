/*
 * Receives the article list produced by the background image load, hands it to the main activity's
 * adapter, then asks the activity's handler to redraw the list.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;

import java.util.ArrayList;
import java.util.List;

class ArticleListCallback implements RankCallback {
	final ArticleLoadCallback2 parent;

	public void onRank(List list)
	{
		if(list==null||list.size()==0)
		{
			//空数据不刷新界面
			return;
		}
		// Replaces the activity's list reference rather than copying items into the existing list.
		parent.activity.dataList = (ArrayList)list;
		
		if(parent.activity.adapter!= null)
			parent.activity.adapter.setInfos(parent.activity.dataList);
		parent.activity.handler.sendEmptyMessage(0);
	}

	public void onRank(Object obj)
	{
	}

	ArticleListCallback(ArticleLoadCallback2 parent)
	{
		super();
		this.parent = parent;
	}
}
