/*
 * Registered as a pre-draw listener, so every pre-draw pass calls start on LoadActivity's loading
 * animation.
 */
package com.telrivo.naocanduihua;

//绘制前启动加载动画
final class PreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {

    final LoadActivity activity;
    PreDrawListener(LoadActivity load) {
        activity = load;
    }

    @Override
    public final boolean onPreDraw()
    {
        activity.loadingAnimation.start();
        // Returning true lets each draw go ahead.
        return true;
    }
}
