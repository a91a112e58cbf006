/*
 * Reads and writes face categories, their images and the user's works in the tables built by
 * DatabaseHelper. Each public method opens the database through the shared helper and closes it
 * before returning normally. saveCategorys replaces the whole category and image set, and
 * getCategorys rebuilds it, with queryImages reading each category's images on the same open
 * database. saveWork stores works keyed by work_id, getUnUploadWorks picks rows with a negative
 * id, and uploadWork swaps such an id for the given one.
 */
package com.sky.manhua.maker.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sky.manhua.entity.Submission;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.bean.FaceImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MakerDao {

	/**
	 * All instances share the helper from DatabaseHelper.getInstance and so the same database
	 * object. Each method closes that object, and the next call reopens it.
	 */
	private DatabaseHelper dbHelper = DatabaseHelper.getInstance();

	/**
	 * 删除作品
	 * @param work 作品
	 * @return 删除是否成功
	 */
	public final boolean deleteWork(Submission work) {
		boolean result = true;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.beginTransaction();
		try {
			// If the delete throws, the method returns false without marking the transaction
			// successful, so the finally block rolls it back and closes the database.
			try {
				db.delete(
						DatabaseHelper.WORKS_TABLE_NAME,
						"work_id=?",
						new String[] { work.getId() + "" });
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
				return result;
			}
			try {
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			db.endTransaction();
			db.close();
		}
		return result;
	}
	
	/**
	 * 获取图片目录名称列表
	 * @return 目录名称列表
	 */
	public final String[] getCagegoryNames() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select _id,name from "
						+ DatabaseHelper.FACE_CATEGORY_TABLE_NAME
						+ " order by _id desc", null);
		// The array is one longer than the row count. Slot 0 holds the fixed 本地图片 label and
		// category names follow by descending _id, so categories saved as [A, B] give [本地图片, B,
		// A].
		String[] result = new String[cursor.getCount() + 1];
		result[0] = "本地图片";
		int i = 1;
		while (cursor.moveToNext()) {
			result[i] = cursor.getString(cursor.getColumnIndex("name"));
			i++;
		}
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * 查询分类列表
	 * @return 分类列表
	 */
	public synchronized final ArrayList<FaceCategory> getCategorys() {
		ArrayList<FaceCategory> categorys =new ArrayList<FaceCategory>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery("select _id,name,count from "
							+ DatabaseHelper.FACE_CATEGORY_TABLE_NAME
							+ " order by _id asc", null);
			while (cursor.moveToNext()) {
				FaceCategory category = new FaceCategory();
				category.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				category.setName(cursor.getString(cursor.getColumnIndex("name")));
				category.setCount(cursor.getInt(cursor.getColumnIndex("count")));
				// queryImages must run here, while db is still open. Two categories with the same
				// name would each receive the images of both.
				category.setImages(queryImages(category.getName(), db));
				categorys.add(category);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		return categorys;
	}
	
	/**
	 * 查询图片列表
	 * @param category 分类名称
	 * @param db 已打开的数据库
	 * @return 该分类下的图片列表
	 */
	private synchronized final ArrayList<FaceImage> queryImages(String category,SQLiteDatabase db){
		// Images are matched on the category name text and sorted by name descending. The cursor
		// is closed here, but the database stays open for the caller.
		Cursor cursor = db.rawQuery("select name,url from "
				+ DatabaseHelper.FACE_IAMGE_TABLE_NAME
				+ " where category=? order by name desc",new String[] { category });
		ArrayList<FaceImage> images = new ArrayList<FaceImage>();
		while (cursor.moveToNext()) {
			FaceImage faceImage = new FaceImage();
			faceImage.setName(cursor.getString(cursor.getColumnIndex("name")));
			faceImage.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			images.add(faceImage);
		}
		cursor.close();
		return images;
	}

	/**
	 * 查询未上传的作品
	 * @return 未上传的作品
	 */
	public final ArrayList<Submission> getUnUploadWorks(){
		ArrayList<Submission> result = new ArrayList<Submission>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			// A negative work_id marks a row that uploadWork has not yet given its post-upload id.
			cursor = db.rawQuery("select work_id,name from "
					+ DatabaseHelper.WORKS_TABLE_NAME+" where work_id < 0", null);
			while (cursor.moveToNext()) {
				Submission work = new Submission();
				work.setId(cursor.getLong(cursor.getColumnIndex("work_id")));
				work.setName(cursor.getString(cursor.getColumnIndex("name")));
				result.add(work);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		return result;
	}
	
	/**
	 * 查询作品列表
	 * @return 作品列表
	 */
	public final Map<Long, Submission> getWorks() {
		Map<Long, Submission> result = new HashMap<Long, Submission>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery("select work_id,name,path,time from "
							+ DatabaseHelper.WORKS_TABLE_NAME, null);
			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor.getColumnIndex("path"));
				File file = new File(path);
				// Rows whose file no longer exists on disk are skipped. A later row with the same
				// work_id replaces the earlier one in the map.
				if (file.exists()){
					Submission work = new Submission();
					work.setFilePath(path);
					work.setId(cursor.getLong(cursor.getColumnIndex("work_id")));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					// Drops the last four characters, so "face.png" becomes "face". A null name,
					// or one shorter than four characters, throws; the catch swallows it and the
					// map keeps the works read before it.
					work.setName(name.substring(0, name.length() - 4));
					work.setMakeTime(cursor.getString(cursor.getColumnIndex("time")));
					work.setState(-2);
						result.put(new Long(work.getId()), work);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 保存分类数据
	 * @param categorys 分类数据
	 * @return 保存是否成功
	 */
	public final boolean saveCategorys(ArrayList<FaceCategory> categorys) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Both tables are emptied before the transaction begins, so these deletes stay in effect
		// even if an insert below throws.
		db.execSQL("delete from "
				+ DatabaseHelper.FACE_CATEGORY_TABLE_NAME);
		db.execSQL("delete from "
				+ DatabaseHelper.FACE_IAMGE_TABLE_NAME);
		db.beginTransaction();
		try {
			for (int i = 0; i < categorys.size(); i++) {
				FaceCategory category = categorys.get(i);
				// _id gets the list index i, so getCategorys, which reads by ascending _id,
				// returns categories in the order given here.
				db.execSQL(
						"insert into "
								+ DatabaseHelper.FACE_CATEGORY_TABLE_NAME
								+ "(_id,name,count) values(?,?,?)",
						new Object[] { i, category.getName(),
								category.getCount() });
				ArrayList<FaceImage> images = category.getImages();
				for (int j = 0; j < images.size(); j++) {
					FaceImage image = images.get(j);
					db.execSQL("insert into "
							+ DatabaseHelper.FACE_IAMGE_TABLE_NAME
							+ "(category,name,url) values(?,?,?)", new Object[] {
							category.getName(), image.getName(), image.getUrl() });
				}
			}
			db.setTransactionSuccessful();
			return true;
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	/**
	 * 保存作品
	 * @param work 作品
	 * @return 始终为false
	 */
	public final boolean saveWork(Submission work) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.beginTransaction();
		try {
			// The work's id is stored unchanged as work_id, so a negative id passed in here is
			// what later makes getUnUploadWorks pick the row.
			db.execSQL(
					"insert into "
							+ DatabaseHelper.WORKS_TABLE_NAME
							+ "(work_id,name,path,time) values(?,?,?,?)",
					new Object[] { work.getId(),work.getName(),
							work.getFilePath(),work.getMakeTime() });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			if (db.isOpen()) {
				db.close();
			}
		}
		return false;
	}
	/**
	 * 上传作品
	 * @param localId 作品ID
	 * @param workId 上传后workID
	 * @return 保存是否成功
	 */
	public final boolean uploadWork(long localId, int workId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.beginTransaction();
		try {
			// Rewrites every row whose work_id equals localId. With no match nothing changes, and
			// true is still returned.
			db.execSQL("update "
			+ DatabaseHelper.WORKS_TABLE_NAME + " set work_id= "
			+ workId + " where work_id= " + localId);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		db.close();
		return true;
	}
}
