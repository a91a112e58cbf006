/*
 * Runs off the UI thread for LoadActivity and deletes the whole image cache root once its measured
 * size grows past a fixed limit.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader2;

import java.io.File;

final class CacheCleanThread extends Thread
{
    final LoadActivity activity;
    CacheCleanThread(LoadActivity load)
    {
        activity = load;
    }

    @Override
    public final void run()
    {
        File cacheDir = new File(ImageLoader2.getRootDir());
        long cacheSize = AppUtils.getDirSize(cacheDir);
        // 0x6400000 is 104,857,600. Any exception while deleting is only printed, so the thread
        // ends quietly either way.
        if(cacheSize > 0x6400000L)
            try
            {
                AppUtils.deleteDir(ImageLoader2.getRootDir());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        return ;
    }
}
