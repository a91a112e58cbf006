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
        try {
            // The page link is read from the service on this thread, right before downloading.
            this.service.downHuaBaoFaces(this.service.getPageLink());
        } catch (final Exception e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }
}
