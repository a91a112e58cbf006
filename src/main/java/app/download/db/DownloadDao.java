/*
 * Records per-thread download progress and the set of finished file names in two SQLite tables
 * opened through DownloadDatabaseHelper. Progress rows in filedownlog are keyed by download path
 * and thread id. Callers insert a thread-to-length map once with save, advance it with update,
 * read it back with getData or as a total with getDownLoadSize, and clear it with delete. Finished
 * names live in has_download; saveFile or saveFiles add them, isExistFile checks them and
 * deleteFileName removes them. Each method that touches the database opens its own handle and
 * closes it before returning normally, so no connection is held between calls.
 */
package app.download.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DownloadDao {
    /**
     * Created once per DAO; each method asks it for a fresh database handle and closes that handle
     * itself.
     */
    private DownloadDatabaseHelper dbHelper;

    public DownloadDao(final Context context) {
        this.dbHelper = new DownloadDatabaseHelper(context);
    }

    /**
     * Removes all thread progress rows for this path, after which getData returns an empty map and
     * getDownLoadSize returns 0.
     */
    public final void delete(final String downPath) {
        final SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        writableDatabase.execSQL("delete from filedownlog where downpath=?", new Object[] { downPath });
        writableDatabase.close();
    }

    public final void deleteFileName(final String name) {
        final SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        writableDatabase.execSQL("delete from has_download where name=?", new Object[] { name });
        writableDatabase.close();
    }

    /**
     * Builds a map from thread id to downloaded length for the path. An unknown path gives an
     * empty map, not null. If a thread id appears on two rows, the row read later overwrites the
     * earlier one.
     */
    public final Map getData(final String downPath) {
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        final Cursor rawQuery = readableDatabase.rawQuery("select threadid,downlength from filedownlog where downpath=?", new String[] { downPath });
        final HashMap<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
        while (rawQuery.moveToNext()) {
            hashMap.put(rawQuery.getInt(0), rawQuery.getInt(1));
        }
        rawQuery.close();
        readableDatabase.close();
        return hashMap;
    }

    /**
     * Sums the per-thread lengths from getData; for example threads {1: 300, 2: 500} give 800, and
     * a path with no rows gives 0.
     */
    public final int getDownLoadSize(final String downPath) {
        final Map data = this.getData(downPath);
        if (data.size() <= 0) {
            return 0;
        }
        int total = 0;
        for (final Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            total += (Integer) entry.getValue();
        }
        return total;
    }

    /**
     * True when at least one has_download row has exactly this name; a query error is printed and
     * reported as false.
     */
    public final boolean isExistFile(final String name) {
        SQLiteDatabase readableDatabase = null;
        Cursor cursor = null;
        boolean exists = false;
        try {
            readableDatabase = this.dbHelper.getReadableDatabase();
            cursor = readableDatabase.rawQuery("select name from has_download where name=?", new String[] { name });
            if (cursor.getCount() > 0) {
                exists = true;
            }
        }
        catch (Exception ex) {
            System.out.println("e=" + ex.getMessage());
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            readableDatabase.close();
        }
        return exists;
    }

    /**
     * Inserts one row per map entry, key as thread id and value as length. There is no check for
     * existing rows, so calling it twice for one path stores a second set, and getData then keeps
     * one row per thread.
     */
    public final void save(final String downPath, final Map map) {
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        readableDatabase.beginTransaction();
        try {
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                readableDatabase.execSQL("insert into filedownlog(downpath,threadid,downlength) values(?,?,?)", new Object[] { downPath, entry.getKey(), entry.getValue() });
            }
            // Marking success here is what lets endTransaction commit; if an insert throws, this
            // is skipped and the whole batch rolls back.
            readableDatabase.setTransactionSuccessful();
        }
        finally {
            readableDatabase.endTransaction();
        }
        readableDatabase.close();
    }

    /**
     * Adds one finished name without checking for duplicates, so the same name can be stored twice
     * and isExistFile still reports true.
     */
    public final void saveFile(final String name) {
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        readableDatabase.beginTransaction();
        try {
            readableDatabase.execSQL("insert into has_download(name) values(?)", new Object[] { name });
            readableDatabase.setTransactionSuccessful();
        }
        finally {
            readableDatabase.endTransaction();
        }
        readableDatabase.close();
    }

    /**
     * Stores only each file's bare name, not its directory, in one transaction; an empty array
     * commits nothing and still returns true.
     */
    public final boolean saveFiles(final File[] files) {
        final SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        readableDatabase.beginTransaction();
        try {
            final int length = files.length;
            int i = 0;
            while (i < length) {
                readableDatabase.execSQL("insert into has_download(name) values(?)", new Object[] { files[i].getName() });
                ++i;
            }
            readableDatabase.setTransactionSuccessful();
        }
        finally {
            readableDatabase.endTransaction();
        }
        readableDatabase.close();
        return true;
    }

    /**
     * Overwrites the length of each thread in the map for this path. Entries with no matching row
     * change nothing, so save must have inserted the rows first.
     */
    public final void update(final String downPath, final Map map) {
        final SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                writableDatabase.execSQL("update filedownlog set downlength=? where downpath=? and threadid=?", new Object[] { entry.getValue(), downPath, entry.getKey() });
            }
            writableDatabase.setTransactionSuccessful();
        }
        finally {
            writableDatabase.endTransaction();
        }
        writableDatabase.close();
    }
}
