/*
 * Routes taps on the share dialog's four buttons. Sina, Tencent and Renren set the target
 * SHARE_MEDIA on ShareHelper and, if the article's cached image file exists, start a
 * ShareImageTask with the article text and id. WeChat instead opens SharePopupWindow so the user
 * can choose chat or timeline. The dialog is dismissed after any non-null tap.
 */
package com.sky.manhua.util;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sky.manhua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

final class ShareButtonClickListener implements View.OnClickListener {

	final ShareHelper shareHelper;

	ShareButtonClickListener(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void onClick(View v) {
		
		if (v != null) {
			if (v.getId() == R.id.sina) {
				// shareMedia must be set before the task starts, because ShareImageTask reads it
				// in onPostExecute to pick the platform.
				shareHelper.shareMedia = SHARE_MEDIA.SINA;
				File file = new File(ImageLoader2.getFilePath(shareHelper.article.getId() + ""));
				if (!file.exists()) {
					AppUtils.showToast(shareHelper.context, "图片不存在", Toast.LENGTH_SHORT);
				} else {
					shareHelper.transpondTask = new ShareImageTask(shareHelper);
					// Parameter order matters: index 0 is the share text and index 1 is the
					// article id, which the task turns into the image path.
					shareHelper.transpondTask.execute(shareHelper.article.getContent()
							+ "    (来自脑残对话:  http://share.example/groups/295 )", shareHelper.article.getId() + "");
				}
			} else if (v.getId() == R.id.wechat) {
				shareHelper.popupWindow = new SharePopupWindow(shareHelper, shareHelper.activity, shareHelper.popupClickListener);
		        shareHelper.popupWindow.showAtLocation(shareHelper.activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else if (v.getId() == R.id.tencent) {
				shareHelper.shareMedia = SHARE_MEDIA.TENCENT;
				File file = new File(ImageLoader2.getFilePath(shareHelper.article.getId() + ""));
				if (!file.exists()) {
					AppUtils.showToast(shareHelper.context, "图片不存在", Toast.LENGTH_SHORT);
				} else {
					shareHelper.transpondTask = new ShareImageTask(shareHelper);
					shareHelper.transpondTask.execute(shareHelper.article.getContent()
							+ "    (来自脑残对话:  http://share.example/groups/295 )", shareHelper.article.getId() + "");
				}
			} else if (v.getId() == R.id.renren) {
				shareHelper.shareMedia = SHARE_MEDIA.RENREN;
				File file = new File(ImageLoader2.getFilePath(shareHelper.article.getId() + ""));
				if (!file.exists()) {
					AppUtils.showToast(shareHelper.context, "图片不存在", Toast.LENGTH_SHORT);
				} else {
					shareHelper.transpondTask = new ShareImageTask(shareHelper);
					shareHelper.transpondTask.execute(shareHelper.article.getContent()
							+ "    (来自脑残对话:  http://share.example/groups/295 )", shareHelper.article.getId() + "");
				}
			}
			
			// Runs for every button, including WeChat, so the popup replaces the dialog on screen.
			shareHelper.dialog.dismiss();
		}
	}
}
