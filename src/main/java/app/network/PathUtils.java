/*
 * Builds the app's storage paths from folder names under the ".0" folder. Download paths sit under
 * external storage when it is mounted and otherwise under the app's private files directory, while
 * unzip and face paths always use the private files directory. AppConfig.mContext must be set
 * before any path that uses the private directory is built.
 */
package app.network;

import android.os.Environment;

import com.stane.common.AppConfig;

import java.io.File;

public final class PathUtils {
    /**
     * These folder names are public and mutable, so changing one moves every path built
     * afterwards.
     */
    public static String DIRECTORY;
    public static String DOWNLOAD_DIRE;
    public static String FACE_DIRE;
    public static String UNZIP_DIRE;

    static{
        DIRECTORY = ".0";
        UNZIP_DIRE = "unzip";
        DOWNLOAD_DIRE = "download";
        FACE_DIRE = "face";
    }

    public static String getDownLoadFileDire() {
        // For root R this gives R/.0/download with no trailing separator; getDownLoadFilePath adds
        // one and then the file name.
        return new StringBuffer().append(getRootDir()).append(String.valueOf(File.separator) + DIRECTORY + File.separator + DOWNLOAD_DIRE).toString();
    }

    public static String getDownLoadFilePath(final String fileName) {
        return new StringBuilder(String.valueOf("")).append(getRootDir()).append(File.separator).append(PathUtils.DIRECTORY).append(File.separator).append(PathUtils.DOWNLOAD_DIRE).append(File.separator).append(fileName).toString();
    }

    public static String getFaceDire() {
        // With an empty sub-path the unzip path already ends in a separator and another is added
        // here, giving F/.0/unzip//face for files directory F.
        return String.valueOf(getFaceUnZipDire("")) + File.separator + PathUtils.FACE_DIRE;
    }

    public static String getFacePath(final String folder, final String fileName) {
        return String.valueOf(getFaceDire()) + File.separator + folder + File.separator + fileName;
    }

    public static String getFaceUnZipDire(final String subPath) {
        return String.valueOf(AppConfig.mContext.getFileStreamPath("").getAbsolutePath()) + File.separator + PathUtils.DIRECTORY + File.separator + PathUtils.UNZIP_DIRE + File.separator + subPath;
    }

    /**
     * The root is chosen each time a path is built, so results can differ if storage is mounted or
     * removed between calls.
     */
    public static String getRootDir() {
        final StringBuffer sb = new StringBuffer();
        if (FileUtils.checkSDCard()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        else {
            sb.append(AppConfig.mContext.getFileStreamPath("").getAbsolutePath());
        }
        return sb.toString();
    }

    public static String getUnZipDire() {
        return String.valueOf(AppConfig.mContext.getFileStreamPath("").getAbsolutePath()) + File.separator + PathUtils.DIRECTORY + File.separator + PathUtils.UNZIP_DIRE;
    }
}
