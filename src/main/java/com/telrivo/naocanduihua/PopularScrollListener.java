/*
 * Tracks the popular list's scroll position and triggers paging. onScroll stores the last visible
 * row. When that row indexes an item, it records the article's id in the online or offline static
 * field, depending on mode. onScrollStateChanged loads the next page, or hides the footer, once
 * scrolling stops at the end.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sky.manhua.entity.Article;

final class PopularScrollListener implements AbsListView.OnScrollListener
{
	final PopularActivity activity;

    PopularScrollListener(final PopularActivity activity) {
        this.activity = activity;    
    }

    @Override
    public final void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
    	activity.scrollPosition = n + n2 - 1;
        // The bounds check skips the footer and any row past the items. For example, with 10 items
        // a last visible row of 10 records nothing.
        if (this.activity.items != null && this.activity.items.size() > 0 && this.activity.scrollPosition >= 0 && this.activity.scrollPosition < this.activity.items.size()) {
            if (PopularActivity.mode == 1) {
            	PopularActivity.currentViewId_online = ((Article) this.activity.items.get(this.activity.scrollPosition)).getId();
            }
            else {
            	PopularActivity.currentViewId_offline = ((Article) this.activity.items.get(this.activity.scrollPosition)).getId();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView absListView, final int n) {
        // Reaching the end means a last visible row equal to adapter.getCount(). Mode 0 never
        // pages, and state 1 (touch scrolling) waits until the finger is lifted.
        if (PopularActivity.mode != 0 && this.activity.scrollPosition == this.activity.adapter.getCount() && n != 1) {
            final View viewWithTag = this.activity.listView.findViewWithTag("footview");
            viewWithTag.setVisibility(View.VISIBLE);
            final TextView textView = (TextView) viewWithTag.findViewById(R.id.footer_text);
            // autoLoad is set by PopularDataCallback. When it is false, all items are held, so the
            // footer is hidden instead.
            if (this.activity.autoLoad) {
                textView.setClickable(false);
                viewWithTag.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                this.activity.loadData(false, true, false);
            }
            else {
                viewWithTag.setVisibility(View.GONE);
            }
        }
    }
}
