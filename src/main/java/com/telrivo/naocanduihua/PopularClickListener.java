/*
 * ScrollLoadListener sets this as the footer's click handler once no more pages remain. A click
 * sends a "to.popular" broadcast from JokeActivity and does nothing else.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;

final class PopularClickListener implements android.view.View.OnClickListener
{
    final ScrollLoadListener scrollListener;
    PopularClickListener(ScrollLoadListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setAction("to.popular");
        scrollListener.activity.sendBroadcast(intent);
    }
}
