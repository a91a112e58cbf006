/*
 * Runs when a work upload finishes. It saves a Submission through MakerDao with the returned id,
 * the work's save path and a month-day string. It then dismisses the progress dialog, shows a
 * success toast, logs an analytics event and passes the static preview bitmap to recyclyBm.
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

final class NaocanUploadListener implements OnVersionLoadedListener {
	
	final NaocanMakerActivity activity;
	private final String workName;
	
	NaocanUploadListener(NaocanMakerActivity activity, String workName) {
		this.activity = activity;
		this.workName = workName;
	}
	
	@Override
	public final void onFinish(int workId) {
		Log.i("baomanmaker", "上传结果=" + workId);
		long mWorkId = (long) workId;
		// no id from the upload: use a negative timestamp as local id
		if (mWorkId == -1) {
			// Only -1 counts as "no id"; any other value, including other negatives, is stored as
			// given.
			mWorkId = -System.currentTimeMillis();
		}
		Submission s = new Submission(mWorkId, workName, DirectoryUtil.getWorkSavePath(workName), AppUtils.getMonthDay());
		MakerDao dao = new MakerDao();
		dao.saveWork(s);
		// The dialog is dismissed and success is shown whether or not the upload returned an id.
		activity.progressDialog.dismiss();
		AppUtils.showToast(activity, "保存成功！", Toast.LENGTH_SHORT);
		AnalyticsUtils.GATrack("NaocanMakerActivity", "脑残制作器", "成功上传作品个数");
		AppUtils.recyclyBm(NaocanMakerActivity.yulanBitmap);
	}
	
}
