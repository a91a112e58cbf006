/*
 * Toggles the bookmark of the adapter's article. It keeps the database and the static markIds list
 * in step, then calls notifyDataSetChanged so the header's bookmark label is redrawn.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Toast;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;

import app.network.AnalyticsUtils;

final class BookMarkClickListener implements View.OnClickListener {

	final JokeDetailAdapter adapter;
	
	BookMarkClickListener(JokeDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		try{
			if(JokeDetailAdapter.markIds.contains(adapter.article.getId())){ //已收藏
				boolean delete = DbManager.deleteMark(ApplicationContext.mContext, adapter.article.getId());
				if(delete){
					// Integer.valueOf makes this call remove(Object). A bare int would remove by
					// index instead, dropping whatever id sits at that position.
					JokeDetailAdapter.markIds.remove(Integer.valueOf(adapter.article.getId()));
					AppUtils.showToast(adapter.activity, adapter.activity.getResources().getString(R.string.toast_mark_delete_susseced), Toast.LENGTH_SHORT);
					adapter.notifyDataSetChanged();
				}
			}else{
				boolean isSave = false;
				Article jokeDetail = adapter.article;
				// A bookmark already stored in the database counts as saved, so only markIds is
				// brought up to date.
				if(DbManager.isExistbookMark(jokeDetail.getId())){
					AppUtils.showToast(adapter.activity, adapter.activity.getResources().getString(R.string.toast_marking_successed), Toast.LENGTH_SHORT);
					isSave = true;
				}else{
					String time = AppUtils.getCurrentTime();
					Bookmark bookMark = new Bookmark();
					bookMark.setId(jokeDetail.getId());
					// The label is the current time from AppUtils followed by the text "的浏览位置".
					bookMark.setMarkName(time+"的浏览位置");
					bookMark.setMarkTime(System.currentTimeMillis());
					isSave = DbManager.saveBookMark(bookMark);
					if(isSave){									
						AppUtils.showToast(adapter.activity, adapter.activity.getResources().getString(R.string.toast_marking_successed), Toast.LENGTH_SHORT);
					}else{
						AppUtils.showToast(adapter.activity, adapter.activity.getResources().getString(R.string.toast_marking_fail), Toast.LENGTH_SHORT);
					}
				}
				// Adding the id and refreshing switches the header label to the bookmarked state
				// on the next bind.
				if(isSave == true){
					JokeDetailAdapter.markIds.add(Integer.valueOf(adapter.article.getId()));
					adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
		}
		// Any exception in the toggle is swallowed, so the analytics event is sent on every click
		// whatever the outcome.
		AnalyticsUtils.GATrack(JokeDetailAdapter.GACategory,JokeDetailAdapter.GAAction,"书签");

	}
}
