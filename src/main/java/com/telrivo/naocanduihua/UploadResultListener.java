/*
 * After a maker work upload reports back, records the work locally, closes the progress dialog,
 * shows a saved toast and logs an analytics event.
 */
package com.telrivo.naocanduihua;

import android.util.Log;
import android.widget.Toast;

import app.network.AnalyticsUtils;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.database.MakerDao;
import com.sky.manhua.maker.upload.OnVersionLoadedListener;
import com.sky.manhua.maker.util.DirectoryUtil;

final class UploadResultListener implements OnVersionLoadedListener {
	final MakerActivity activity;

	UploadResultListener(MakerActivity activity, String workName) {
		super();
		this.activity = activity;
		this.workName = workName;
	}

	private final String workName;

	public final void onFinish(int workId) {
		Log.i("baomanmaker", (new StringBuilder()).append("上传结果=")
				.append(workId).toString());
		long id = workId;
		if (id == -1L) {
			// -1 means no id came back, so the negated current time in milliseconds replaces it
			// and the work is still recorded; for example, 1700000000000 becomes -1700000000000.
			id = -System.currentTimeMillis();
		}
		Submission submission = new Submission(id, workName, DirectoryUtil
				.getWorkSavePath(workName), AppUtils.getMonthDay());
		(new MakerDao()).saveWork(submission);
		activity.progressDialog.dismiss();
		AppUtils.showToast(activity, "保存成功！", Toast.LENGTH_SHORT);
		AnalyticsUtils.GATrack("MakerActivity", "作品相关", "成功上传作品个数");
	}
}
