/*
 * Hides the hide_input view in JokeDetailActivity whenever the view this listener is attached to
 * is clicked. It changes no other state.
 */
package com.telrivo.naocanduihua;

import android.view.View;

final class HideViewClickListener implements android.view.View.OnClickListener
{

    final JokeDetailActivity activity;

    HideViewClickListener(JokeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.findViewById(R.id.hide_input).setVisibility(View.GONE);
    }
}
