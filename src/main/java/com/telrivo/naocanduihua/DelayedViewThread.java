/*
 * Re-enables a click-debounced view after a pause. The thread sleeps 350 ms; then, if the host
 * still marks clicks as blocked, it sets clickable back to true and posts the view to the host's
 * resetHandler. An interrupted sleep is logged and the reset goes ahead early.
 */
package com.telrivo.naocanduihua;

import android.os.Message;
import android.view.View;

/**
 * 自定义view点击  线程
 */
final class DelayedViewThread extends Thread {
    final ClickDebounceListener host;
    private final View view;

    DelayedViewThread(ClickDebounceListener host, View view) {
        super();
        this.host = host;
        this.view = view;
    }

    public final void run() {
        try {
            sleep(350);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!this.host.clickable) {
            this.host.clickable = true;
            Message msg = this.host.resetHandler.obtainMessage();
            msg.obj = this.view;
            this.host.resetHandler.sendMessage(msg);
        }
    }
}
