/*
 * Fills the template list, parsing it with JsonParser only while AppConstants.MUBAN_INFOS is empty
 * and caching the result there for later runs. Either way it hands the list to the adapter and
 * sends message 0, so MubanHandler notifies the grid.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.entity.AppConstants;

final class MubanLoadRunnable implements Runnable {
	
	final MubanActivity activity;
	
	MubanLoadRunnable(MubanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (AppConstants.MUBAN_INFOS.size() == 0) {
			activity.dataList = JsonParser.parseMubanJson();
			AppConstants.MUBAN_INFOS = activity.dataList;
			activity.adapter.setFunList(activity.dataList);
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.dataList = AppConstants.MUBAN_INFOS;
			activity.adapter.setFunList(activity.dataList);
			activity.handler.sendEmptyMessage(0);
		}
	}
	
}
