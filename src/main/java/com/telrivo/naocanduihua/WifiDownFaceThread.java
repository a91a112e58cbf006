package com.telrivo.naocanduihua;

import android.util.Log;

/**
 * WIFI下载表情线程
 */
final class WifiDownFaceThread extends Thread {
    final WifiDownFaceService service;

    WifiDownFaceThread(WifiDownFaceService owner) {
        super();
        this.service = owner;
    }

    public final void run() {
        boolean over = false;
        try {
            // The categories are read from the database on this thread, right before downloading.
            WifiDownFaceService.downloadCategories(WifiDownFaceService.fetchCategories());
            over = true;
        } catch (final Exception e) {
            e.printStackTrace();
            Log.e("error", String.valueOf(e.getMessage()));
        }
        service.downloadEnded(over);
    }
}
