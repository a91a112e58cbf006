package com.telrivo.naocanduihua;

import android.os.Handler;
import android.view.View;

import com.sky.manhua.comment.ClickCallback;

final class ClickDebounceListener
    implements android.view.View.OnClickListener
{
    private final ClickCallback listener;
    boolean clickable;
    Handler resetHandler;

    ClickDebounceListener(ClickCallback listener)
    {
        this.listener = listener;
        clickable = true;
        resetHandler = new SingleClickHandler(this, listener);
    }

    // A first click starts a delayed thread; a second click before it resets counts as a double click
    @Override
    public final void onClick(View view)
    {
        if (clickable)
        {
            clickable = false;
            new DelayedViewThread(this, view).start();
        } else
        {
            clickable = true;
            listener.OnDoubleClick(view);
        }
    }
}
