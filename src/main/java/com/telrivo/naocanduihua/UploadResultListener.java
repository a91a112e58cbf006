package com.telrivo.naocanduihua;

import android.util.Log;
import android.widget.Toast;

import app.network.AnalyticsUtils;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.database.MakerDao;
import com.sky.manhua.maker.upload.OnVersionLoadedListener;
import com.sky.manhua.maker.util.DirectoryUtil;

/**
 * Records a finished work locally, whether or not the upload succeeded.
 */
final class UploadResultListener implements OnVersionLoadedListener {
	final MakerActivity activity;

	UploadResultListener(MakerActivity makeractivity, String s) {
		super();
		activity = makeractivity;
		workName = s;
	}

	private final String workName;

	public final void onFinish(int i) {
		Log.i("baomanmaker", (new StringBuilder()).append("上传结果=")
				.append(i).toString());
		long l = i;
		// A result of -1 is replaced by the negated current time in milliseconds, so entries
		// without a server id do not share -1. For example, 123456 ms gives -123456.
		if (l == -1L) {
			l = -System.currentTimeMillis();
		}
		Submission submission = new Submission(l, workName, DirectoryUtil
				.getWorkSavePath(workName), AppUtils.getMonthDay());
		(new MakerDao()).saveWork(submission);
		activity.progressDialog.dismiss();
		AppUtils.showToast(activity, "保存成功！", Toast.LENGTH_SHORT);
		AnalyticsUtils.GATrack("MakerActivity", "作品相关", "成功上传作品个数");
	}
}
