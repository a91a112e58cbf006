/*
 * Creates and versions the SQLite file that DownloadDao uses: filedownlog for per-thread progress
 * and has_download for finished file names. Raising the version passed to the superclass makes the
 * framework run onUpgrade on existing databases.
 */
package app.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Matches the finished-files table created in onCreate.
     */
    public static final String HAS_DOWNLAOD_FILE_TABLE = "has_download";

    public DownloadDatabaseHelper(final Context context) {
        super(context, "stane.db", null, 2);
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists filedownlog(id integer primary key autoincrement,downpath varchar(100),threadid integer,downlength integer)");
        sqLiteDatabase.execSQL("create table if not exists has_download(id integer primary key autoincrement,name varchar(100))");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        // Only the download log table is rebuilt; has_download is kept
        sqLiteDatabase.execSQL("drop table if exists filedownlog");
        // The create statements use if not exists, so rerunning onCreate leaves the kept table and
        // its rows in place.
        this.onCreate(sqLiteDatabase);
    }
}
