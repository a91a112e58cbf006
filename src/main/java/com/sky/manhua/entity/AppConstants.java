package com.sky.manhua.entity;

import java.util.ArrayList;

/**
 * Values kept for the whole run of the app.
 */
public final class AppConstants {

	/**
	 * Templates (Muban) parsed once by MubanLoadRunnable and reused by later visits. Starts empty,
	 * never null.
	 */
	public static ArrayList MUBAN_INFOS = new ArrayList();

}
