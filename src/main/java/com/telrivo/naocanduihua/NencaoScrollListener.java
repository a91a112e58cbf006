/*
 * Keeps NencaoActivity's lastPosition at the last visible row and saves the id of the item there
 * into the online or offline static field, chosen by mode. It then starts paging when scrolling
 * stops on the row after the items.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class NencaoScrollListener implements AbsListView.OnScrollListener
{
    final NencaoActivity activity;

    NencaoScrollListener(NencaoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // First visible row plus visible count minus one: with rows 10 to 14 visible this gives 10
        // + 5 - 1 = 14.
        activity.lastPosition = (i + j) - 1;
        // The bounds check skips rows past the items, such as a footer, so get() cannot throw.
        if (activity.items != null && activity.items.size() > 0 && activity.lastPosition >= 0 && activity.lastPosition < activity.items.size())
        {
            if (NencaoActivity.mode == 1)
                NencaoActivity.currentViewId_online = activity.items.get(activity.lastPosition).getId();
            else
                NencaoActivity.currentViewId_offline = activity.items.get(activity.lastPosition).getId();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // Mode 0 never pages.
        if (NencaoActivity.mode != 0)
        {
            // Reached the footer and not touch-scrolling: show the footer and load more if available
            if (activity.lastPosition == activity.adapter.getCount() && i != 1)
            {
                View view = activity.listView.findViewWithTag("footview");
                view.setVisibility(View.VISIBLE);
                TextView textview = (TextView)view.findViewById(R.id.footer_text);
                if (activity.hasMore)
                {
                    textview.setClickable(false);
                    view.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
                    textview.setText("\u6B63\u5728\u52A0\u8F7D...");
                    activity.loadMore(true);
                } else
                {
                    // With nothing more to load, the footer is hidden again right after being
                    // shown.
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
