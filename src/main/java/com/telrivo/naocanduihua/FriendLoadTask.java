package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.ApiResult;

import com.sky.manhua.comment.UrlLoadTask;

/**
 * UrlLoadTask that passes the raw response text to FriendActivity.onUsersLoaded.
 */
final class FriendLoadTask extends UrlLoadTask {
	final FriendActivity activity;
	
	FriendLoadTask(FriendActivity friendActivity) {
		activity=friendActivity;
	}
	
	@Override
	protected final ApiResult handleResult(String result) {	
		
		FriendActivity.onUsersLoaded(activity, result); // 解析返回的数据
		// Always returns null, so the data reaches the activity only through onUsersLoaded.
		return null;
	}
}
