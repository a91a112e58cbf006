/*
 * Reads and writes single int values in the app's private "data" preferences file.
 */
package com.sky.manhua.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values in the app's preferences file "data".
 */
public final class PrefUtils
{
    private static final String PREF_NAME = "data";

    public static int loadPrefInt(Context context, String key, int defaultValue)
    {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void savePrefInt(Context context, String key, int value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // commit writes synchronously and blocks until the value is stored; its success result is
        // ignored.
        editor.commit();
    }
}
