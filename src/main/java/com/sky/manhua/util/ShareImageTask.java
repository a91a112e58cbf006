/*
 * Background task that reads the article's cached image into bytes. It then, on the UI thread,
 * hands the text and bytes to the Umeng share service for the platform held in
 * ShareHelper.shareMedia. It expects exactly two string parameters: the text, then the image id.
 */
package com.sky.manhua.util;

import android.os.AsyncTask;
import android.widget.Toast;

import com.sky.manhua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.comment.ImageLoader2;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

final class ShareImageTask extends AsyncTask<String, Object, Boolean> {

	final ShareHelper shareHelper;

	byte[] imageBytes;
	
	String shareText = "";
	
	String imagePath = "";

	protected ShareImageTask(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	private Boolean loadImage(String... params) {
		this.shareText = params[0];
		this.imagePath = params[1];
		boolean isSuccess = true;
		try {
			imageBytes = FileUtils.read2Byte(ImageLoader2.getFilePath(imagePath));
			// A null read still counts as success; only an exception makes the result false.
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
		// Sharing also needs an activity from showShareDialog; without one, or on failure, an
		// error toast appears instead.
		if (result && shareHelper.activity != null) {

			UMSocialService mController = UMServiceFactory.getUMSocialService(
					"", RequestType.SOCIAL);
			// Turns off attaching a location to the share.
			mController.getConfig().setDefaultShareLocation(false);
			UMServiceFactory.shareTo(shareHelper.activity,
					shareHelper.shareMedia, shareText + "", imageBytes);
		} else {
			AppUtils.showToast(shareHelper.context, "发生错误，请您重试！", Toast.LENGTH_SHORT);
		}
	}
}
