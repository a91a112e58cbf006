/*
 * Timer task that hands each tick to the owner's handler as an empty message whose what is the
 * value given at construction.
 */
package com.sky.manhua.comment;

import java.util.TimerTask;

final class TickTask extends TimerTask {

    final TextPager owner;

    int what;

    public TickTask(TextPager textPager, int what) {
        owner = textPager;
        this.what = what;
    }

    public final void run() {
        owner.handler.sendEmptyMessage(what);
    }
}
