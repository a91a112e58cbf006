/*
 * Application subclass that holds process-wide static state: screen size, the app context, the
 * "data" SharedPreferences, the logged-in user and face category names. onCreate fills the screen
 * size, context and preferences before any activity runs, so the static helpers that read sharepre
 * depend on it having run. getUser returns the cached user or, on request, starts LoginActivity.
 * Other classes read and write these static fields directly, with no locking.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.download.AppConfig;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.entity.UserAccount;
import com.sky.manhua.log.LogUtil;
import com.sky.manhua.maker.bean.FaceCategory;

import java.util.ArrayList;

public class ApplicationContext extends Application
{
	/**
	 * Static fields are shared by every caller in the process; mContext and sharepre are null
	 * until onCreate below assigns them.
	 */
	public static Context mContext;
	public static int dWidth, dHeight;
	public static boolean isRunning=false;
	public static UserAccount user;
	
	public static SharedPreferences sharepre;
	
	public static ArrayList faceCategorys;

	public static String[] faceCategoryNames;
	public static AppConfig umengParams;
	
	/**
	 * Returns the cached user if there is one. Otherwise it returns null even when bForceLogin is
	 * true, and in that case it first starts LoginActivity with request code 0, so the caller gets
	 * the result later through onActivityResult.
	 */
	public static UserAccount getUser(boolean bForceLogin,Activity activity)
	{
		if (user != null)
		{
			return user;
		}
		else
		{
			if(bForceLogin)
			{
				login(activity,0);
				return null;
			}else
			return null;
		}
	}


	/**
	 * Reads the "userChange" flag, false when unset; this throws if called before onCreate has set
	 * sharepre.
	 */
	public static boolean hasChangeUser()
	{
		return sharepre.getBoolean("userChange", false);
	}

	/**
	 * The names array is two longer than the list: slots 0 and 1 hold the two fixed entries and
	 * category i goes to slot i + 2. For example, 3 categories give 5 names. Each element must be
	 * a FaceCategory or the cast throws.
	 */
	public static void initFaceCategoryNames(ArrayList list)
	{
		faceCategoryNames = new String[list.size() + 2];
		faceCategoryNames[0] = "本地图片";
		faceCategoryNames[1] = "相 机";
		
		for (int i = 0; i < list.size(); i++)
		{
			faceCategoryNames[i + 2] = ((FaceCategory) list.get(i)).getName();
		}
	}
	
	public static void login(Activity activity,int RequestCode)
	{
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent,RequestCode);
	}
	
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		LogUtil.setDebug(false);
		LogUtil.trace(false);
		LogUtil.getLogger().setLevel(2);
		dWidth = AppUtils.getScreenWidth(this);
		dHeight = AppUtils.getScreenHeight(this);
		com.stane.common.AppConfig.dWidth = dWidth;
		// The same application context is also copied into the other AppConfig, and the
		// preferences below are opened from it.
		com.stane.common.AppConfig.mContext = mContext = getApplicationContext();
		// Mode 0 is Context.MODE_PRIVATE.
		sharepre = mContext.getSharedPreferences("data", 0);

	}
}
