/*
 * Background task that reads the article's cached image into bytes and then, on the UI thread,
 * sends it to WeChat through ShareHelper.shareWX. The constructor flag decides whether it goes to
 * the timeline or a chat. It expects two string parameters: the text, then the image id.
 */
package com.sky.manhua.util;

import android.os.AsyncTask;
import android.widget.Toast;

import com.sky.manhua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.comment.ImageLoader2;

final class WeChatShareTask extends AsyncTask<String, Object, Boolean> {

	final ShareHelper shareHelper;

	byte[] imageBytes;
	
	String shareText = "";
	
	String imagePath = "";
	
	boolean timeline = false;

	protected WeChatShareTask(ShareHelper shareHelper,boolean timeline) {
		this.shareHelper = shareHelper;
		this.timeline = timeline;
	}

	private Boolean loadImage(String... params) {
		this.shareText = params[0];
		this.imagePath = params[1];
		boolean isSuccess = true;
		try {
			imageBytes = FileUtils.read2Byte(ImageLoader2.getFilePath(imagePath));
			// Only an exception gives false; a null read shows a toast but the task still reports
			// success.
			if (imageBytes == null) {
				AppUtils.showToast(shareHelper.context, shareHelper.context.getResources().getString(R.string.trans_error), Toast.LENGTH_SHORT);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			// Checks that WeChat is installed before sending; if it is not, the user is told to
			// install it.
			if(shareHelper.isWXAppInstalled())
				shareHelper.shareWX(imageBytes, "来自脑残对话", shareText, this.timeline);
			else
				AppUtils.showToast(shareHelper.context, "您未安装微信，请安装微信后重试！", Toast.LENGTH_SHORT);
		} else {
			AppUtils.showToast(shareHelper.context, "发生错误，请您重试！", Toast.LENGTH_SHORT);
		}
	}
}
