/*
 * Starts a GridVoteTask or ListVoteTask for an article with an integer type, bound to the given
 * GridView or ListView, and offers a shared, lazily created instance.
 */
package com.sky.manhua.comment;

import android.widget.GridView;
import android.widget.ListView;

import com.sky.manhua.entity.Article;

public final class DataPoster {
	private static DataPoster instance = null;
	
	private DataPoster() {		
	}
			
	public static DataPoster getInstance() {
		// Created on first use; later calls return the stored object.
		if (instance == null) {
			instance = new DataPoster();
		}
		
		return instance;
	}
	
	public final void postData(int type, Article article, GridView gridView) {
		 
		new GridVoteTask(this, type, article, gridView).execute(new Void[0]);
	}
	
	public final void postData(int type, Article article, ListView listView) {
		 
		new ListVoteTask(this, type, article, listView).execute(new Void[0]);
	}
	 
}
