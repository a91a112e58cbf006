/*
 * Turns a JSON array of items into AppDownloadInfo objects and gives each a download state. An
 * item counts as installed when a file exists at its name's download path and the DownloadDao also
 * has it, as downloading when its name is in AppConfig.downingFile, and otherwise as not
 * downloaded.
 */
package app.network;

import android.text.TextUtils;

import app.download.AppDownloadInfo;
import app.download.db.DownloadDao;

import com.stane.common.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineEntityParser {
	public static ArrayList parseOfflineEntity(String result) {
		// Null or empty input returns null; "[]" returns an empty list; a JSON error returns the
		// items parsed before it.
		ArrayList list = null;
		DownloadDao dao = new DownloadDao(AppConfig.mContext);
		if (!TextUtils.isEmpty(result)) try {
			list = new ArrayList();
			JSONArray jsonArray = new JSONArray(result);
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject != null) {
						AppDownloadInfo appInfo = new AppDownloadInfo();
						// A missing or mistyped key throws JSONException, which ends the whole
						// loop.
						appInfo.setId(jsonObject.getInt("uuid"));
						appInfo.setName(jsonObject.getString("name"));
						appInfo.setDate(jsonObject.getString("date"));
						appInfo.setIconUrl(jsonObject.getString("icon"));
						appInfo.setUrl(jsonObject.getString("zip_url"));
						appInfo.setSize(jsonObject.getString("size"));
						if (FileUtils.checkFile(PathUtils.getDownLoadFilePath(appInfo.getName()))
								&& dao.isExistFile(appInfo.getName())) {
							appInfo.setState(AppDownloadInfo.INSTALLED);
						} else if ((AppConfig.downingFile != null)
								&& (AppConfig.downingFile.contains(appInfo.getName()))) {
							appInfo.setState(AppDownloadInfo.DOWNING);
						} else {
							appInfo.setState(AppDownloadInfo.NO_DOWNLOAD);
						}
						list.add(appInfo);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
