/*
 * Forwards each message to the ClickCallback's OnSingleClick, so message.obj must hold the clicked
 * View. The parent field is never read here.
 */
package com.telrivo.naocanduihua;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sky.manhua.comment.ClickCallback;

final class SingleClickHandler extends Handler
{
	final ClickDebounceListener parent;
    private final ClickCallback clickListener;
    SingleClickHandler(final ClickDebounceListener parent, final ClickCallback clickListener) {
        this.parent = parent;
        this.clickListener = clickListener;
    }

    @Override
    public final void handleMessage(final Message message) {
        this.clickListener.OnSingleClick((View)message.obj);
    }
}
