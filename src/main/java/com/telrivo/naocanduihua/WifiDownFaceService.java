/*
 * Service that saves the face images of every stored face category to the device. onStart launches
 * a WifiDownFaceThread unless the download_over preference is set or a download is already
 * running. downloadEnded stores completion and clears the running flag. The static helpers read
 * categories from MakerDao and fetch each image not yet on disk.
 */
package com.telrivo.naocanduihua;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.sky.manhua.comment.FileUtils;
import com.sky.manhua.maker.database.MakerDao;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.bean.FaceImage;
import com.sky.manhua.maker.upload.FaceDownloader;
import com.sky.manhua.maker.util.DirectoryUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class WifiDownFaceService extends Service {
	private Thread downloadThread;
	/**
	 * Stops onStart from launching a second thread while one is running.
	 */
	private volatile boolean downloading = false;
	/**
	 * The data preferences file, holding the download_over flag that blocks any later download
	 * once set.
	 */
	private SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// prefs is created here, before any onStart call reads it.
		prefs = getSharedPreferences("data", MODE_PRIVATE);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		try {
			// if_over是否已经下载结束
			boolean if_over = prefs.getBoolean("download_over", false);
			// Both flags must be false. downloading is set before the thread starts, so a second
			// start request meanwhile is ignored.
			if (!if_over && !downloading) {
				downloading = true;
				downloadThread = new WifiDownFaceThread(this);
				downloadThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called by the download thread when it ends; over: every category was gone through. */
	void downloadEnded(boolean over) {
		if (over) {
			// commit writes synchronously, so the completion flag is stored before downloading is
			// cleared.
			prefs.edit().putBoolean("download_over", true).commit();
		}
		downloading = false;
	}

	static ArrayList fetchCategories() {
		return new MakerDao().getCategorys();
	}

	static void downloadCategories(ArrayList categories) {
		// A null or empty list downloads nothing. Images are requested category by category, and
		// failures are not collected.
		if (categories != null && categories.size() > 0) {
			for (int i = 0; i < categories.size(); i++) {
				FaceCategory category = (FaceCategory) categories.get(i);
				ArrayList images = category.getImages();
				for (int j = 0; j < images.size(); j++) {
					FaceImage image = (FaceImage) images.get(j);
					downloadFace(image.getUrl(), category.getName(), image.getName());
				}
			}
		}
	}

	/**
	 * Returns true when the file already exists or downloads without an IOException. On an
	 * IOException it deletes any partial file and returns false.
	 */
	static boolean downloadFace(String url, String set, String name) {
		boolean isExits_face = true;
		String iconPath = DirectoryUtil.getFaceDire(set);
		// Files already in the category directory are skipped, so a repeated run fetches only
		// missing images.
		if (!FileUtils.isFileExist(name, iconPath)) {
			FileUtils.creatSDDir(iconPath);
			try {
				FaceDownloader.downFile(url, iconPath, name);
			} catch (IOException e) {
				isExits_face = false;
				try {
					FileUtils.deleteFile(iconPath + File.separator + name);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		return isExits_face;
	}
}
