/*
 * No-op ScaleListener to subclass: onScaleBegin returns true and onScale returns false, so
 * subclasses override only what they need.
 */
package com.sky.manhua.picview;

public class ScaleListenerAdapter implements ScaleListener {

    @Override
    public boolean onScale(ScaleDetector detector, float centerX, float centerY) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleDetector detector) {
    }
}
