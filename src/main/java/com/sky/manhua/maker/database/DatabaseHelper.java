/*
 * Opens baoman.db at version 1, and onCreate builds the face_category, face_image and works
 * tables. getInstance builds the helper lazily from ApplicationContext.mContext on its first call
 * and returns that same instance on every later call.
 */
package com.sky.manhua.maker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrivo.naocanduihua.ApplicationContext;

/**
 * 数据库
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	
	public static final String FACE_CATEGORY_TABLE_NAME = "face_category";
	public static final String FACE_IAMGE_TABLE_NAME = "face_image";
	public static final String WORKS_TABLE_NAME = "works";
	private static DatabaseHelper instance = null;
	
	/**
	 * _id holds the category's list position as written by MakerDao.saveCategorys, kept apart from
	 * the autoincrement id.
	 */
	private String createCategoryTableSql = "CREATE TABLE [" + FACE_CATEGORY_TABLE_NAME + "] (" 
			+ "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "[_id] INTEGER DEFAULT '''0''' NOT NULL, "
			+ "[name] VARCHAR(300)  NULL, [count] INTEGER NOT NULL)";
	
	/**
	 * An image belongs to a category through the category's name text, not through an id.
	 */
	private String createImageTableSql = "CREATE TABLE [" + FACE_IAMGE_TABLE_NAME + "] (" 
			+ "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "[category] VARCHAR(300)  NULL, " + "[name] VARCHAR(300)  NULL,"
			+"[url] VARCHAR(300)  NULL)";
	
	/**
	 * MakerDao treats a negative work_id as a work not yet uploaded, and path points to the saved
	 * image file.
	 */
	private String createWorksTableSql = "CREATE TABLE [" + WORKS_TABLE_NAME + "] (" 
			+ "[id] INTEGER  PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "[work_id] INTEGER DEFAULT '''0''' NOT NULL, " 
			+ "[name] VARCHAR(300)  NULL, [path] VARCHAR(300) NOT NULL,"
			+"[time] VARCHAR(50) NOT NULL)";
	
	private DatabaseHelper(Context context) {
		super(context, "baoman.db", null, 1);
	}

	/**
	 * 获取实例
	 * @return DatabaseHelper
	 */
	public final static DatabaseHelper getInstance() {
		if (instance == null) {
			instance = new DatabaseHelper(ApplicationContext.mContext);
		}
		return instance;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(createCategoryTableSql);
		db.execSQL(createImageTableSql);
		db.execSQL(createWorksTableSql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
