/*
 * Loads the face category list on a background thread and hands it to a listener. With network
 * access, it asks the server for a category version at most once per CHECK_TIME and compares it
 * with the version stored in preferences. On a newer version it refetches the list and saves it to
 * the database; otherwise it reads the saved list back from the database.
 */
package com.sky.manhua.maker.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.util.Log;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.maker.database.MakerDao;

import java.util.ArrayList;

public final class CategoryLoadTask extends AsyncTask {
	
	private OnCategoryLoadedListener listener;
	private SharedPreferences preferences;

	public CategoryLoadTask(OnCategoryLoadedListener listener) {
		super();
		this.listener = listener;
		preferences = ApplicationContext.mContext.getSharedPreferences("face", Context.MODE_PRIVATE);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Expects the category list URL as the first element of a String array.
		String url = ((String[])params)[0];
		MakerDao dao = new MakerDao();		
		ArrayList templist = null;
		boolean checkFlag = false;
		// Stays 1 when there is no network or no check is due, so in those cases a refresh happens
		// only if no version was ever stored (the stored default is 0).
		int categoryVersion = 1;
		if(AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
			long lastTime = preferences.getLong("lastTime", -1);
			if(lastTime == -1) {
				checkFlag = true;
				saveLastTime(System.currentTimeMillis());
			} else if (lastTime + FaceConstants.CHECK_TIME <= System.currentTimeMillis()){
				checkFlag = true;
				Log.i("baomanmaker", "检查表情更新 ");
				saveLastTime(System.currentTimeMillis());
			}			
			categoryVersion = checkFlag?FaceDownloader.getFaceCategoryVersion(FaceConstants.FACE_VERSION_URL):1;
		} 

		int locaVersion = preferences.getInt("category_version", 0);
		if(categoryVersion > locaVersion) {
			SharedPreferences sp = ApplicationContext.mContext.getSharedPreferences("data", Context.MODE_PRIVATE);
			sp.edit().putBoolean("download_over", false).commit();
			if (AppUtils.isNetworkAvailable(ApplicationContext.mContext)) {
				String content = FaceDownloader.getFaceCategory(url);
				templist = FaceCategoryParser.getFaceCategory(content);				
			} else {
				String content = AppUtils.getFromAssets("category.txt");
				templist = FaceCategoryParser.getFaceCategory(content);
			}
			// The stored version advances only for a non-empty list, so a failed fetch leaves the
			// old version in place for the next comparison.
			if (templist != null && templist.size() > 0) {
				dao.saveCategorys(templist);
				preferences.edit().putInt("category_version", categoryVersion).commit();
			}
		} else {
			templist = dao.getCategorys();
		}		
		return templist;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList grid = (ArrayList) result;
		super.onPostExecute(grid);
		listener.onFinish(grid);
	}
	
	private void saveLastTime(long lastTime) {
		Editor edior = preferences.edit();
		edior.putLong("lastTime", lastTime);
		edior.commit();
	}

}
