/*
 * Handles one page of comments fetched for the comment screen. A null or empty page marks
 * everything loaded. Unless it is page 1 of a post flagged isEmtComment, that empty page also
 * turns the list footer into a retry prompt whose tap goes to RetryClickListener4. A non-empty
 * page replaces the list on page 1 and is appended on later pages. It then updates the totals that
 * decide canLoadMore, optionally refreshes the adapter and scrolls. Last, it starts a background
 * image load over the whole list and broadcasts a refresh intent.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论 获取接口
 */
final class CommentDataCallback implements DataCallback {
    final CommentActivity activity;
    /**
     * When false, the adapter is not told about the new rows in this callback.
     */
    boolean notifyAdapter;
    /**
     * Row to select after loading. Both -1 and 0 mean no scroll, and a value larger than the list
     * size is skipped.
     */
    int scrollPosition;

    public CommentDataCallback(CommentActivity activity, boolean notify, int scroll) {
        this.notifyAdapter = false;
        this.activity = activity;
        this.notifyAdapter = notify;
        this.scrollPosition = scroll;
    }

    public final void dataBack(String desc, List result) {
        this.activity.headerLayout.setVisibility(View.GONE);
        this.activity.endRefresh();
        List<Comment> needLoadImage = (ArrayList) result;
        if (result == null || (result != null && result.size() == 0)) {
            this.activity.loadAll = true;
            LogUtil.i("test", "加载失败==评论数量: " + this.activity.comments.size());
            if (this.activity.page == 1 && this.activity.isEmtComment) {
                return;
            } else {
                View loadView = this.activity.commentList.findViewWithTag("footview");
                loadView.setVisibility(View.VISIBLE);
                TextView loadText = (TextView) loadView.findViewById(R.id.foot_view_item_tv);
                loadView.findViewById(R.id.foot_view_item_pb).setVisibility(View.GONE);
                loadText.setText("网络异常,点击重试!");
                loadText.setClickable(true);
                loadText.setOnClickListener(new RetryClickListener4(this, loadText, loadView));
            }
        } else {
            this.activity.loadAll = false;
            if (this.activity.page == 1) {
                this.activity.comments.clear();
                this.activity.comments.addAll(needLoadImage);

                // Page 1 seeds both totals from the first comment. Later pages add the array count
                // read from the list's first comment again.
                this.activity.firstVisible = ((Comment) this.activity.comments.get(0)).getCount();
                this.activity.totalCount = ((Comment) this.activity.comments.get(0)).getArrayCnt();
            } else {
                this.activity.comments.addAll(needLoadImage);
                this.activity.totalCount += ((Comment) this.activity.comments.get(0)).getArrayCnt();
            }
            LogUtil.i("test", "加载成功==评论数量: " + this.activity.comments.size());
            // Paging stops once totalCount reaches firstVisible. With firstVisible 50 and
            // totalCount 20, more pages are allowed. Once later pages lift totalCount to 50 or
            // more, canLoadMore turns false.
            if (this.activity.firstVisible <= this.activity.totalCount) {
                this.activity.canLoadMore = false;
            } else {
                this.activity.canLoadMore = true;
            }
            if (this.notifyAdapter && this.activity.commentAdapter != null) {
                this.activity.commentAdapter.notifyDataSetChanged();
            }
            if (this.scrollPosition != -1 && this.scrollPosition != 0 && this.scrollPosition <= this.activity.comments.size()) {
                this.activity.commentList.setSelection(this.scrollPosition);
            }
            // CommentListRankCallback receives the loader's result and swaps it in as the
            // activity's list.
            Thread thread = new Thread(new ImageLoadTask(activity.comments, new CommentListRankCallback(this), "comment"));
            thread.start();
            this.activity.sendBroadcast(new Intent("com.baoman.refresh"));
        }
    }
}
