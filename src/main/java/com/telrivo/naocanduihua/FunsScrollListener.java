/*
 * Drives fans-list paging from scrolling. onScroll records the last visible position. Once a
 * non-touch scroll state arrives and that position equals the item count, the footer either shows
 * progress and calls loadMore, or is hidden when autoRefresh is off.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

final class FunsScrollListener implements AbsListView.OnScrollListener {
	final FunsActivity activity;
	
	FunsScrollListener(FunsActivity funsActivity) {
		this.activity=funsActivity;
	}
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// E.g. a first visible row of 20 with 11 rows visible gives 30, which matches a 30-item
		// list and counts as the end.
		activity.extraCount = firstVisibleItem + visibleItemCount - 1;  // 最后一个可见项的位置
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// Touch scrolling is excluded, so the check runs only when the list goes idle or flings.
		if (activity.extraCount == activity.items.size()    // 加载到列表末尾
				&& scrollState != SCROLL_STATE_TOUCH_SCROLL) {
			
			View footView =  activity.listView.findViewWithTag("footview");
			footView.setVisibility(View.VISIBLE);
			final TextView loadMoreTextView = (TextView) footView
					.findViewById(R.id.footview_text);
			
			if(activity.autoRefresh){
				loadMoreTextView.setClickable(false);
				footView.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);  // 显示等待进度条
				loadMoreTextView.setText("正在加载...");
				
				FunsActivity.loadMore(activity, true);  // 加载更多
				
			}else{
				footView.setVisibility(View.GONE);   // 隐藏加载更多
			}
		}

	}
}
