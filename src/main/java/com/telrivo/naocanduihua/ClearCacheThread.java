/*
 * Deletes the image cache's root directory on its own thread, so the file deletion stays off the
 * UI thread.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader2;

final class ClearCacheThread extends Thread
{
	final SettingActivity activity;
    ClearCacheThread(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final String rootDir = ImageLoader2.getRootDir();
        // Nothing is deleted when getRootDir returns an empty path. Exceptions from deleteDir are
        // printed and then swallowed.
        if (!rootDir.equals("")) {
            try {
                AppUtils.deleteDir(rootDir);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
