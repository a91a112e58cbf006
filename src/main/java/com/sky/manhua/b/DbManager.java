/*
 * Static data access over DbHelper's single database for articles and their comments, bookmarks,
 * the stored user account, and ding_cai ids. Most methods get the database from
 * DbHelper.getInstance(), run one query or write, and close it before returning. addInfo with
 * isClose false leaves it open. Articles go to the favorite or offline table, and their comments
 * go to the comment table with the article id as _id. getInfos reads articles back and fills in
 * comments through loadComments on the same open database, and delInfo removes both. Most failures
 * are caught and turned into false, null, 0 or a partly filled list.
 */
package com.sky.manhua.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.UserAccount;

import java.util.ArrayList;
import java.util.List;

public final class DbManager
{

	/**
	 * Returns true when at least one favorite row has _id equal to id. If the query throws, the
	 * catch does nothing and control falls through to the final return true.
	 */
	public static boolean CheckFavorite(Context ctx, int id)
	{
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		Cursor mCursor = null;
		try
		{
			mCursor = mSqLiteDatabase.rawQuery("select id from heelingCartoon_favorite where _id=?", new String[] { String.valueOf(id) });

			return !(mCursor.getCount() == 0);
		}
		catch (Exception e)
		{

		}
		finally
		{
			if (mCursor != null)
			{
				mCursor.close();
			}
			mSqLiteDatabase.close();
		}

		return true;
	}

	/**
	 * 加载评论
	 */
	private static void loadComments(SQLiteDatabase db, Article article)
	{
		// Needs the caller's open database and does not close it, because getInfos calls this for
		// each row before closing. Each Comment gets the article id, not the stored _uid. If
		// anything throws, setComments is never reached and the article keeps its previous
		// comments.
		Cursor cursor = null;
		try
		{
			int _id = article.getId();
			cursor = db.query(DbHelper.COMMENT_TABLE, new String[] { "author", "time", "content" }, "_id=?", new String[] { _id + "" }, null, null, null);
			ArrayList<Comment> comments = new ArrayList<Comment>();
			while (cursor.moveToNext())
			{
				Comment m = new Comment();
				m.setId(_id);
				m.setUserName(cursor.getString(0));
				m.setTime(cursor.getString(1));
				m.setContent(cursor.getString(2));
				comments.add(m);
			}
			article.setComments(comments);
		}
		catch (Exception e)
		{
			System.out.println("评论错误" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}

	}

	/**
	 * ding_cai has no uniqueness rule on _id, so calling this twice for one id stores two rows.
	 * The transaction commits only when the insert did not throw.
	 */
	public static boolean addClickId(int id)
	{
		SQLiteDatabase sqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		boolean isSuccess = true;
		sqLiteDatabase.beginTransaction();
		try
		{
			sqLiteDatabase.execSQL("insert into " + DbHelper.DING_CAI_TABLE + "(_id) values(?)", new Object[] { id });
			sqLiteDatabase.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			isSuccess = false;
		}finally{
			sqLiteDatabase.endTransaction();
		}
		sqLiteDatabase.close();
		return isSuccess;
	}

	/**
	 * 文章接口
	 * 
	 * @param article
	 *            段子对象
	 * @param isClose
	 *            是否关闭数据库
	 * @param table
	 *            表名
	 */
	public static boolean addInfo(Context ctx, Article article, String table, boolean isClose)
	{
		// Writes the article row first and returns false without touching comments if that insert
		// returns -1. Each comment is then stored with _id set to the article id and _uid set to
		// the comment's own id, and each comment insert result is ignored. No transaction wraps
		// these inserts, so rows written before an exception remain. The finally block closes the
		// database when isClose is true, including on the early return false.
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		boolean isSuccess = true;
		try
		{
			int id = article.getId();
			ContentValues contentValues = new ContentValues();

			contentValues.put("_id", id);
			contentValues.put("content", article.getContent());
			contentValues.put("likeCount", article.getLikeCount());
			contentValues.put("picUrl", article.getPicUrl());
			contentValues.put("author", article.getAuthor());
			contentValues.put("time", article.getTime());
			contentValues.put("width", article.getImageWidth());
			contentValues.put("height", article.getImageHeight());
			if (mSqLiteDatabase.insert(table, null, contentValues) == -1)
			{
				return false;
			}

			List<Comment> comments = article.getComments();
			if (comments != null && comments.size() > 0)
			{

				for (int i = 0; i < comments.size(); i++)
				{
					Comment m = comments.get(i);
					ContentValues commentV = new ContentValues();
					commentV.put("_id", id);
					commentV.put("_uid", m.getId());
					commentV.put("author", m.getUserName());
					commentV.put("time", m.getTime());
					commentV.put("content", m.getContent());
					mSqLiteDatabase.insert(DbHelper.COMMENT_TABLE, null, commentV);
				}
			}
			return true;
		}
		catch (Exception e)
		{
			System.out.println("收藏出错---" + e.getMessage());
			e.printStackTrace();
			isSuccess = false;
		}
		finally
		{
			if (isClose)
			{
				mSqLiteDatabase.close();
			}
		}

		return isSuccess;
	}

	public static boolean addOffline(Article article, boolean isClose)
	{
		// Passes isClose through, so the caller decides whether the database stays open after the
		// insert.
		return addInfo(ApplicationContext.mContext, article, DbHelper.OFFLINE_TABLE, isClose);
	}

	public static boolean addFavorite(Article article)
	{

		return addInfo(ApplicationContext.mContext, article, DbHelper.FAVORITE_TABLE, true);
	}

	public static boolean delFavorite(String id)
	{
		return delInfo(id, DbHelper.FAVORITE_TABLE);
	}

	/**
	 * id is matched against _id, the article id, in both the given table and the comment table.
	 * Comments are keyed only by _id, so this removes comments stored for that id by any table.
	 */
	public static boolean delInfo(String id, String table)
	{
		boolean isSuccess = true;
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		try
		{
			mSqLiteDatabase.delete(table, "_id=?", new String[] { id });
			mSqLiteDatabase.delete(DbHelper.COMMENT_TABLE, "_id=?", new String[] { id });
		}
		catch (Exception e)
		{
			isSuccess = false;
			System.out.println("删除失败" + e.getMessage());
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			isSuccess = false;
		}
		finally
		{
			mSqLiteDatabase.close();
		}
		return isSuccess;
	}

	public static boolean delOfflineInfo(String _id)
	{
		return delInfo(_id, "offline");
	}

	public static boolean deleteMark(Context context, Integer id)
	{
		boolean isSuccess = true;
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		try
		{
			// Matches mark_id, the bookmark's own id from Bookmark.getId(), not the table's
			// autoincrement id column.
			mSqLiteDatabase.delete(DbHelper.BOOKMARK_TABLE, "mark_id=?", new String[] { id + "" });
		}
		catch (Exception e)
		{
			isSuccess = false;
			System.out.println("删除失败" + e.getMessage());
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			isSuccess = false;
		}
		finally
		{
			mSqLiteDatabase.close();
		}

		return isSuccess;

	}

	public static boolean deleteUser()
	{
		SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
		boolean isDeleted = false;
		try
		{
			// Deletes every row, since the table is expected to hold at most one account (see
			// saveUser).
			db.execSQL(" delete from " + DbHelper.USER_TABLE);
			isDeleted = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		db.close();
		return isDeleted;
	}

	public static ArrayList getBookMarks()
	{
		ArrayList arrayList = new ArrayList();
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getReadableDatabase();
		// Rows come newest first by time. time is written from getMarkTime() and read back as a
		// long.
		Cursor mCursor = mSqLiteDatabase.rawQuery("select * from bookmark order by time desc", null);
		while (mCursor.moveToNext())
		{

			Bookmark bookmark = new Bookmark();
			bookmark.setId(mCursor.getInt(mCursor.getColumnIndex("mark_id")));
			bookmark.setMarkName(mCursor.getString(mCursor.getColumnIndex("name")));
			bookmark.setMarkTime(mCursor.getLong(mCursor.getColumnIndex("time")));
			arrayList.add(bookmark);
		}
		mCursor.close();
		mSqLiteDatabase.close();
		return arrayList;
	}

	/**
	 * 取得收藏数量
	 */
	public static int getCollectionCount()
	{
		// Counts by selecting every favorite row and taking the cursor size, and returns 0 if the
		// query fails.
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		Cursor mCursor = null;
		int count = 0;
		try
		{
			mCursor = mSqLiteDatabase.rawQuery("select * from heelingCartoon_favorite", null);
			count = mCursor.getCount();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mCursor != null)
			{
				mCursor.close();
			}
			mSqLiteDatabase.close();
		}
		return count;
	}

	public static ArrayList getCollections()
	{

		return getInfos(ApplicationContext.mContext, DbHelper.FAVORITE_TABLE);
	}

	public static ArrayList getInfos(Context ctx, String tableName)
	{

		Cursor mCursor = null;
		ArrayList arrayList = new ArrayList();
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getReadableDatabase();
		try
		{
			// tableName is concatenated directly into the SQL, so it must be a table name such as
			// FAVORITE_TABLE or OFFLINE_TABLE. Rows are ordered by _id from highest to lowest.
			mCursor = mSqLiteDatabase.rawQuery("select * from " + tableName + " order by _id desc", null);
			while (mCursor.moveToNext())
			{
				Article article = new Article();
				article.setId(mCursor.getInt(mCursor.getColumnIndex("_id")));
				article.setContent(mCursor.getString(mCursor.getColumnIndex("content")));
				article.setLikeCount(mCursor.getInt(mCursor.getColumnIndex("likeCount")));
				article.setPicUrl(mCursor.getString(mCursor.getColumnIndex("picUrl")));
				article.setAuthor(mCursor.getString(mCursor.getColumnIndex("author")));
				article.setTime(mCursor.getString(mCursor.getColumnIndex("time")));
				article.setImageWidth(mCursor.getInt(mCursor.getColumnIndex("width")));
				article.setImageHeight(mCursor.getInt(mCursor.getColumnIndex("height")));
				// Runs before the finally block closes the database, because loadComments uses
				// this same open connection.
				loadComments(mSqLiteDatabase, article);
				arrayList.add(article);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			// 其他错误忽略，返回已读取的部分
		}
		finally
		{
			if (mCursor != null)
			{
				mCursor.close();
			}
			mSqLiteDatabase.close();
		}
		return arrayList;
	}

	public static ArrayList getOfflineDeleteIds()
	{
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getReadableDatabase();
		// Selects offline ids outside the 100 highest _id values. For example, 130 rows with _id 1
		// to 130 give the subquery 130 down to 31, so 1 to 30 are returned. With 100 rows or fewer
		// the list is empty.
		String sql = "select _id from offline where _id not in (select _id from offline order by _id desc limit 100)";
		Cursor mCursor = mSqLiteDatabase.rawQuery(sql, null);
		ArrayList arrayList = new ArrayList();
		while (mCursor.moveToNext())
		{
			arrayList.add(mCursor.getInt(mCursor.getColumnIndex("_id")));
		}
		mCursor.close();
		mSqLiteDatabase.close();

		return arrayList;
	}

	public static UserAccount getUserFromDb()
	{
		SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
		Cursor cursor = null;
		UserAccount m = null;
		try
		{
			cursor = db.rawQuery("select * from user", null);
			// Each row overwrites m, so with several rows the last one read wins. The method
			// returns null when the table is empty or the read throws.
			while (cursor.moveToNext())
			{
				m = new UserAccount();
				m.setUid(cursor.getInt(cursor.getColumnIndex("user_id")));
				m.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				m.setPassword(cursor.getString(cursor.getColumnIndex("password")));
				m.setFaceUrl(cursor.getString(cursor.getColumnIndex("head")));

			}
		}
		catch (Exception e)
		{
			m = null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			db.close();
		}
		return m;
	}

	public static boolean hasClick(int _id)
	{
		SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();

		// True if any ding_cai row has this _id; a duplicate row from addClickId gives the same
		// answer.
		Cursor cursor = db.rawQuery("select * from " + DbHelper.DING_CAI_TABLE + " where _id=?", new String[] { _id + "" });
		boolean isExist = cursor.getCount() > 0;

		cursor.close();
		db.close();

		return isExist;
	}

	public static boolean isExistbookMark(int markId)
	{

		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		// Looks up a bookmark by mark_id and only checks whether the cursor has any rows.
		Cursor mCursor = mSqLiteDatabase.rawQuery("select id from bookmark where mark_id=?", new String[] { String.valueOf(markId) });
		final boolean isExist = mCursor.getCount() > 0;
		mCursor.close();
		mSqLiteDatabase.close();

		return isExist;
	}

	public static boolean isExistbookMark(String markName)
	{
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		// Looks up a bookmark by name, which is also the key updateBookMark uses to match a row.
		Cursor mCursor = mSqLiteDatabase.rawQuery("select id from bookmark where name=?", new String[] { markName });
		boolean isExist = mCursor.getCount() > 0;
		mCursor.close();
		mSqLiteDatabase.close();

		return isExist;
	}

	public static boolean saveBookMark(Bookmark bookmark)
	{
		boolean isSuccess = true;
		SQLiteDatabase sqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		sqLiteDatabase.beginTransaction();
		try
		{

			// The bookmark table has no uniqueness rule, so checking isExistbookMark first is what
			// prevents a second row for the same mark or name.
			sqLiteDatabase.execSQL("insert into bookmark(mark_id,name,time) values(?,?,?)", new Object[] { bookmark.getId(), bookmark.getMarkName(), bookmark.getMarkTime() });

			sqLiteDatabase.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			isSuccess = false;
		}
		finally
		{
			sqLiteDatabase.endTransaction();
		}
		sqLiteDatabase.close();

		return isSuccess;
	}

	public static boolean saveUser(UserAccount user)
	{

		boolean isSuccess = true;
		SQLiteDatabase mSqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		mSqLiteDatabase.beginTransaction();
		try
		{
			// The delete and insert share one transaction, so the table ends with exactly this
			// user. If either statement fails, the rollback restores the previous contents.
			mSqLiteDatabase.execSQL("delete from " + DbHelper.USER_TABLE);
			mSqLiteDatabase.execSQL("insert into " + DbHelper.USER_TABLE + "(user_id,username,password,head) values(?,?,?,?)", new Object[] { user.getUid(), user.getUsername(), user.getPassword(), user.getFaceUrl() });

			mSqLiteDatabase.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			isSuccess = false;
		}
		finally
		{
			mSqLiteDatabase.endTransaction();
		}
		mSqLiteDatabase.close();
		return isSuccess;

	}

	public static void updateBookMark(Bookmark bookmark)
	{

		SQLiteDatabase sqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		sqLiteDatabase.beginTransaction();
		try
		{
			// Rows are matched by name, and both mark_id and time are replaced. There is no catch,
			// so an exception propagates after endTransaction rolls back.
			sqLiteDatabase.execSQL("update bookmark set mark_id=?,time=? where name=?", new Object[] { bookmark.getId(), bookmark.getMarkTime(), bookmark.getMarkName() });
			sqLiteDatabase.setTransactionSuccessful();
		}
		finally
		{
			sqLiteDatabase.endTransaction();
		}
		sqLiteDatabase.close();
	}

	public static void updateCollectDingCount(Article article)
	{
		SQLiteDatabase sqLiteDatabase = DbHelper.getInstance().getWritableDatabase();
		sqLiteDatabase.beginTransaction();
		try
		{
			// Changes likeCount only in the favorite table for rows with this _id. If no row
			// matches, nothing changes and no error is raised.
			sqLiteDatabase.execSQL("update heelingCartoon_favorite set likeCount=? where _id=?", new Object[] { article.getLikeCount(), article.getId() });
			sqLiteDatabase.setTransactionSuccessful();
		}
		finally
		{
			sqLiteDatabase.endTransaction();
		}
		sqLiteDatabase.close();
	}

}
