/*
 * Scale-gesture callbacks that each receive the ScaleDetector; onScale also receives a center
 * point.
 */
package com.sky.manhua.picview;

public interface ScaleListener {

    public boolean onScale(ScaleDetector detector, float centerX, float centerY);

    public boolean onScaleBegin(ScaleDetector detector);

    public void onScaleEnd(ScaleDetector detector);

}
