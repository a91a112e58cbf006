/*
 * Parses one page of the user's works from the fetched content and merges it into the activity.
 * Page 1 clears the list first. Each non-empty page advances page and reports its size to
 * updateMoreView, an empty result reports 0, and showItems runs in every case.
 */
package com.telrivo.naocanduihua;

import java.util.ArrayList;

import com.sky.manhua.maker.bean.ApiResult;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.BmGetThread;
import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.Submission;

final class MyWorkTask extends BmGetThread {
	
	final MyWorkActivity activity;
	
	MyWorkTask(MyWorkActivity activity, String url) {
		super(url);
		this.activity = activity;
	}
	
	@Override
	protected final ApiResult handleResult(String content) {
		ArrayList<Submission> ss = JsonParser.parseMyWorks(content);
		if (ss != null && ss.size() > 0) {
			if (activity.page == 1) {
				activity.items.clear();
			}
			activity.items.addAll(ss);
			activity.page++;
			activity.updateMoreView(ss.size());
		} else if (ss != null) {
			activity.updateMoreView(0);
		}
		activity.showItems();
		AppUtils.log("page", activity.page);
		return null;
	}
	
}
