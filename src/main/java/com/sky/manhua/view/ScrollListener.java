package com.sky.manhua.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * Shows the back-to-top button once the first screen has scrolled away, and asks for the next page
 * when the footer comes into view and the list stops.
 */
final class ScrollListener implements AbsListView.OnScrollListener {

	final BMLayout owner;

	ScrollListener(BMLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Index of the last visible row; it equals the adapter count when the footer shows.
		owner.itemIndex = firstVisibleItem + visibleItemCount - 1;
		if (visibleItemCount > 0 && firstVisibleItem >= visibleItemCount) {
			owner.backToTopButton.setVisibility(View.VISIBLE);
		} else {
			owner.backToTopButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !owner.loadMore && owner.dataList.size() > 0
				&& owner.itemIndex == owner.adapter.getCount()) {
			View footView = owner.listView.findViewWithTag("footview");
			footView.setVisibility(View.VISIBLE);
			footView.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
			((TextView) footView.findViewById(R.id.footer_text)).setText("正在加载...");
			// While load-more is on, reload fetches the page after the last one shown.
			owner.loadMore = true;
			owner.reload(owner.category);
		}
	}
}
