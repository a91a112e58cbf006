/*
 * Handles taps on the WeChat popup's share buttons. It dismisses the popup, checks that the
 * article's image file exists, and then starts a WeChatShareTask with the article text plus a
 * source suffix and the article id. The camera button sends to a chat session and the photo button
 * sends to the timeline.
 */
package com.sky.manhua.util;

import android.view.View;
import android.widget.Toast;

import com.sky.manhua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader2;

import java.io.File;

final class PopupClickListener implements View.OnClickListener {
	
	final ShareHelper shareHelper;
	
	PopupClickListener(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}
	
	@Override
	public void onClick(View v) {
		// Dismiss runs first, so every tap, including cancel and unknown ids, closes the popup.
		shareHelper.popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.item_popupwindows_camera:
			File file = new File(ImageLoader2.getFilePath(shareHelper.article.getId() + ""));
			if (!file.exists()) {
				AppUtils.showToast(shareHelper.context, "图片不存在", Toast.LENGTH_SHORT);
			} else {
				// The false flag makes WeChatShareTask ask shareWX for a session send rather than
				// a timeline send.
				shareHelper.wechatTask = new WeChatShareTask(shareHelper, false);
				shareHelper.wechatTask.execute(shareHelper.article.getContent()
						+ "    (来自脑残对话:  http://share.example/groups/295 )", shareHelper.article.getId() + "");
			}
			break;
		case R.id.item_popupwindows_photo:
			File file2 = new File(ImageLoader2.getFilePath(shareHelper.article.getId() + ""));
			if (!file2.exists()) {
				AppUtils.showToast(shareHelper.context, "图片不存在", Toast.LENGTH_SHORT);
			} else {
				shareHelper.wechatTask = new WeChatShareTask(shareHelper,true);
				shareHelper.wechatTask.execute(shareHelper.article.getContent()
						+ "    (来自脑残对话:  http://share.example/groups/295 )", shareHelper.article.getId() + "");
			}
			break;
		case R.id.item_popupwindows_cancel:
			break;
		default:
			break;
		}
	}
}
