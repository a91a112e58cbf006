package com.stane.common;

import android.content.Context;

import java.util.ArrayList;

/**
 * Values shared by the offline-pack screens and the application: the application context (set by
 * ApplicationContext.onCreate), the screen width, the names of the packs being downloaded and the
 * online parameters.
 */
public final class AppConfig {
	public static Context mContext;
	public static int dWidth;
	/**
	 * Names of the packs being downloaded. DownloadActivity creates the list and clears it to null
	 * when it closes.
	 */
	public static ArrayList downingFile;
	public static app.download.AppConfig umengParams;
}
