/*
 * Defines the app's local SQLite database (name "baoman", version 1) and hands out one shared
 * helper for DbManager to open it through. The helper is built on the first getInstance call from
 * ApplicationContext.mContext. onCreate builds six CREATE TABLE statements and runs them in order:
 * favorite, bookmark, user, ding_cai, offline, comment. onUpgrade does nothing.
 */
package com.sky.manhua.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telrivo.naocanduihua.ApplicationContext;

public final class DbHelper extends SQLiteOpenHelper {
	
	
	public static final String LOG_TAG = "DbHelper";
	
	public static final int VERSION = 1;

	public static final String DATABASE = "baoman";
	/**
	 * 离线段子表
	 */
	public static final String OFFLINE_TABLE = "offline";
	/**
	 * 收藏主表
	 */
	public static final String FAVORITE_TABLE = "heelingCartoon_favorite";
	/**
	 * 评论表
	 */
	public static final String COMMENT_TABLE = "heelingCartoon_favoriteComments";
	/**
	 * 书签表
	 */
	public static final String BOOKMARK_TABLE = "bookmark";

	/**
	 * 用户表
	 */
	public static final String USER_TABLE = "user";
	/**
	 * 点踩表
	 */
	public static final String DING_CAI_TABLE = "ding_cai";
	
	/**
	 * Shared by every DbManager method and created on the first getInstance call; later calls
	 * return the same object.
	 */
	private static DbHelper instance;

	
	private String userTableSql;
	
	private String bookmarkTableSql;
	
	private String favoriteTableSql;
	
	private String dingCaiTableSql;
	
	private String offlineTableSql;
	
	private String commentTableSql;


	/**
	 * Reads ApplicationContext.mContext, so that field must already be set before the first call,
	 * when the helper is constructed.
	 */
	public static DbHelper getInstance() {
		if (instance == null) {
			instance = new DbHelper(ApplicationContext.mContext);
		}

		return instance;
	}

	/**
	 * Only registers the name and version; the database file is opened or created later, on the
	 * first getWritableDatabase or getReadableDatabase call.
	 */
	private DbHelper(Context context) {
		super(context, DATABASE, null, VERSION);
	}

	/**
	 * Runs only when the database file does not exist yet. The favorite and offline tables get
	 * identical columns, so DbManager.addInfo and getInfos can write and read either one by table
	 * name.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		favoriteTableSql = "CREATE TABLE [" + FAVORITE_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + " [_id] INTEGER DEFAULT '''0''' NOT NULL," + " [content] VARCHAR(300)  NULL," + " [likeCount] INTEGER  NOT NULL," + " [picUrl] VARCHAR(200) NULL," + " [author] VARCHAR(200) NULL," + " [time] VARCHAR(20) NULL," + " [width] INTEGER," + " [height] INTEGER)";

		bookmarkTableSql = "CREATE TABLE [" + BOOKMARK_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + "[mark_id] INTEGER NOT NULL," + " [name] VARCHAR(200) NULL," + " [time] VARCHAR(50) NULL)";
		
		userTableSql = "CREATE TABLE [" + USER_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + " [user_id] INTEGER DEFAULT '''0''' NOT NULL," + " [username] VARCHAR(300)  NULL," + " [password] VARCHAR(300)  NULL," + " [head] VARCHAR(300))";
		
		dingCaiTableSql = "CREATE TABLE [" + DING_CAI_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + " [_id] INTEGER DEFAULT '''0''' NOT NULL)";

		offlineTableSql = "CREATE TABLE [" + OFFLINE_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + " [_id] INTEGER DEFAULT '''0''' NOT NULL," + " [content] VARCHAR(300)  NULL," + " [likeCount] INTEGER  NOT NULL," + " [picUrl] VARCHAR(200) NULL," + " [author] VARCHAR(200) NULL," + " [time] VARCHAR(20) NULL," + " [width] INTEGER," + " [height] INTEGER)";

		commentTableSql = "CREATE TABLE [" + COMMENT_TABLE + "] (" + "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL," + " [_id] INTEGER DEFAULT '''0''' NOT NULL," + " [_uid] INTEGER," + " [author] VARCHAR(200) NULL," + " [time] VARCHAR(50) NULL," + " [content] VARCHAR(300) NULL)";

		// All six statements share one try. If one throws, the tables after it are not created and
		// the error is only logged, and onCreate still returns normally.
		try {
			
			db.execSQL(favoriteTableSql);
			
			db.execSQL(bookmarkTableSql);
			
			db.execSQL(userTableSql);
			
			db.execSQL(dingCaiTableSql);
			
			db.execSQL(offlineTableSql);
			
			db.execSQL(commentTableSql);
			
		} catch (Exception e) {
			Log.i(LOG_TAG, String.valueOf(e.getMessage()));
		}

	}

	
	/**
	 * Empty, so raising VERSION changes no existing tables. A schema change to an installed
	 * database would need code here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
