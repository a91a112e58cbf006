/*
 * Handles item clicks for JokeDetailActivity. Only position 0 does anything: it opens
 * TopicActivity with the current point as a parcelable under "topic.key", plus the joke's type and
 * id. Other positions are ignored.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

//标签的点击事件
final class TopicItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final JokeDetailActivity activity;

    TopicItemClickListener(JokeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long l)
    {
        switch(position)
        {
        case 0: // '\0'
            // Until the detail has loaded, or after a failed load clears it, the click is ignored,
            // because the type and id come from jokeDetail.
            if (activity.jokeDetail == null)
            {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("topic.key", activity.jokePoint);
            Intent intent = new Intent(activity, TopicActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("type", activity.jokeDetail.getJoke().getType());
            intent.putExtra("id", activity.jokeDetail.getJoke().getId());
            activity.startActivity(intent);
            return;
        }
    }
}
