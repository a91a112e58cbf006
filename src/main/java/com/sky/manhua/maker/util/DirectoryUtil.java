/*
 * Builds absolute path strings for the app's download, face-image and saved-work locations without
 * creating any directories. Each method uses external storage when FileUtil.checkSDCard reports it
 * mounted, and otherwise falls back to the app's internal files directory through
 * ApplicationContext.mContext, which must already be set.
 */
package com.sky.manhua.maker.util;

import com.telrivo.naocanduihua.ApplicationContext;

import java.io.File;

final public class DirectoryUtil {
	// 存放到SD卡目录下或者files文件夹下的根目录
	public static String DIRECTORY = "appdata";
	/**
	 * These names are public and non-final, like DIRECTORY, so reassigning one changes every path
	 * built afterwards.
	 */
	public static String DOWNLOAD_DIRE = "download";
	public static String FACE_DIRE = "face";
	public static String WORK_SAVE_DIRE = "我的作品";

	public static String getDownLoadFileDire() {

		// Yields <sd root>/appdata/download when storage is mounted, else
		// <filesDir>/appdata/download.
		return FileUtil.checkSDCard() ? FileUtil.getSdCardRoot()
				+ File.separator + DIRECTORY + File.separator + DOWNLOAD_DIRE
				: ApplicationContext.mContext.getFilesDir()
						.getAbsolutePath()
						+ File.separator + DIRECTORY + File.separator
						+ DOWNLOAD_DIRE;
	}

	public static String getFaceDire() {
		// The branches differ: external storage gives <sd root>/appdata/face, while internal
		// storage gives <filesDir>/appdata/download/face.
		String dire = FileUtil.checkSDCard() ? FileUtil.getSdCardRoot()
				+ File.separator + DIRECTORY : ApplicationContext.mContext
				.getFilesDir().getAbsolutePath()
				+ File.separator
				+ DIRECTORY
				+ File.separator + DOWNLOAD_DIRE;
		return dire + File.separator + FACE_DIRE;
	}

	public static String getFaceDire(String fileName) {
		return getFaceDire() + File.separator + fileName;
	}

	public static String getFacePath(String faceSetName, String faceFileName) {
		return getFaceDire() + File.separator + faceSetName + File.separator
				+ faceFileName;
	}

	public static String getWorkSaveDire() {

		// Internal storage has no work subfolder; the files directory itself is returned.
		return FileUtil.checkSDCard() ? FileUtil.getSdCardRoot()
				+ File.separator + WORK_SAVE_DIRE : ApplicationContext
				.mContext.getFilesDir().getAbsolutePath();
	}

	/**
	 * 获得作品保存路径
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getWorkSavePath(String fileName) {

		// Same choice as getWorkSaveDire with fileName appended, so internal-storage works land
		// directly in the files directory.
		return FileUtil.checkSDCard() ? FileUtil.getSdCardRoot()
				+ File.separator + WORK_SAVE_DIRE + File.separator + fileName
				: ApplicationContext.mContext.getFilesDir()
						.getAbsolutePath()
						+ File.separator + fileName;
	}
}
