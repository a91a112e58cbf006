/*
 * Connects BigPicActivity's zoom buttons to its image view. onZoom zooms in or out and then
 * refreshes the buttons. The buttons also refresh when they become visible, while hiding them does
 * nothing.
 */
package com.telrivo.naocanduihua;

import android.widget.ZoomButtonsController;

final class ZoomListener implements ZoomButtonsController.OnZoomListener {

    final BigPicActivity activity;
    ZoomListener(BigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible)
    {
        if(visible)
            BigPicActivity.updateZoomButtons(activity);
    }

    @Override
    public final void onZoom(boolean zoomin)
    {
        if(zoomin)
            activity.imageView.zoomIn();
        else
            activity.imageView.zoomOut();
        BigPicActivity.updateZoomButtons(activity);
    }
    
}
