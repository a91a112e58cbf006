/*
 * Static helpers with no shared state: reading a file's size, formatting the current time as a
 * label, checking connectivity, writing tagged debug logs and showing an update prompt. The
 * prompt's confirm button is handled by UpdateClickListener with the given url, and its dismiss
 * button by CancelClickListener, which does nothing.
 */
package app.network;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtils {
    /**
     * For an existing file the size comes from FileInputStream.available. A missing path is
     * created as an empty file and gives 0, and any exception also gives 0.
     */
    public static long getFileSizes(String absolutePath) {
        long size;
        try {
            final File file = new File(absolutePath);
            if (file.exists()) {
                final FileInputStream fileInputStream = new FileInputStream(file);
                size = fileInputStream.available();
                fileInputStream.close();
            }
            else {
                file.createNewFile();
                absolutePath = "\u6587\u4ef6\u4e0d\u5b58\u5728";
                System.out.println(absolutePath);
                size = 0L;
            }
            return size;
        }
        catch (Exception ex) {
            return 0L;
        }
    }

    public static String getUpdateTime() {
        return new SimpleDateFormat("\u66f4\u65b0\u4e8e\uff1aMM\u6708dd\u65e5   HH:mm").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns true as soon as any network reported by the system is CONNECTED; a missing service
     * or network list gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; ++i) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The three overloads differ only in value type; each writes key----->value at debug level
     * under the offline tag.
     */
    public static void log(final String key, final int value) {
        Log.d("offline", String.valueOf(key) + "----->" + value);
    }

    public static void log(final String key, final String value) {
        Log.d("offline", String.valueOf(key) + "----->" + value);
    }

    public static void log(final String key, final boolean value) {
        Log.d("offline", String.valueOf(key) + "----->" + value);
    }

    /**
     * Builds and shows the dialog at once; the context must be able to host a dialog, and the url
     * is passed on to UpdateClickListener together with it.
     */
    public static void showUpdateDialog(final Context context, final String url, final String message) {
        System.out.println("url==" + url);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\u66f4\u65b0\u63d0\u793a");
        builder.setMessage(message);
        builder.setPositiveButton("\u9a6c\u4e0a\u5347\u7ea7", new UpdateClickListener(url, context));
        builder.setNegativeButton("\u6682\u4e0d", new CancelClickListener());
        builder.show();
    }
}
