/*
 * Deletes one work on the server and updates the adapter: fetchContent sends the request with the
 * work id and the signed-in user's uid and token, and handleResult parses the reply, hides the
 * loading dialog and, on success, removes the work at the list index it was given.
 */
package com.sky.manhua.adapter;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.comment.BmPostThread;
import com.sky.manhua.comment.JsonParser;

import com.sky.manhua.maker.bean.ApiResult;

final class DeleteWorkTask extends BmPostThread {
	final MyWorkAdapter adapter;
	
	public DeleteWorkTask(MyWorkAdapter adapter2 , int workId_, int position_) {
		adapter = adapter2;
		workId = workId_;
		position = position_;
	}

	private final int workId;
	private final int position;

	@Override
	protected final String fetchContent() {
		return BaoApi.deleteWork(workId,
				ApplicationContext.user.getUid(),
				ApplicationContext.user.getToken());
	}

	@Override
	protected final ApiResult handleResult(String result) {
		boolean isOk = JsonParser.parseDeleteResult(result);
		// The dialog is dismissed before either toast, so it closes whether the delete succeeded
		// or not.
		adapter.loadingDialog.dismiss();
		if (isOk) {
			AppUtils.showShortToast("删除成功!");
			adapter.works.remove(position);
			adapter.notifyDataSetChanged();
		} else {
			AppUtils.showShortToast("删除失败，请您重试");
		}
		return null;
	}
}
