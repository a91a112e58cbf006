/*
 * Handles each page of comments loaded for JokeDetailActivity. Page 1 replaces the activity's
 * comment list, and later pages append to it. The canLoad flag is then set from lastIndex and
 * scrollPosition, and JokeScrollListener checks that flag before asking for the next page. A null
 * or empty result sets loadMoreMode and turns the footer into a retry button backed by
 * RetryClickListener.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class CommentLoadCallback implements DataCallback
{
    final JokeDetailActivity activity;
    /**
     * The row to jump to after loading. A value of -1 or 0 leaves the list where it is.
     */
    int scrollPosition;
    /**
     * When true, the adapter is told to redraw after the comments change.
     */
    boolean notifyAdapter;

    public CommentLoadCallback(JokeDetailActivity activity, boolean notifyAdapter, int scrollPosition)
    {
        this.activity = activity;
        this.notifyAdapter = false;
        this.notifyAdapter = notifyAdapter;
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final void dataBack(String key, List list)
    {
        activity.footerLayout.setVisibility(View.GONE);
        JokeDetailActivity.resetFooter(activity);
        ArrayList comments = (ArrayList)list;
        if(list != null && list.size() != 0)
        {
            activity.loadMoreMode = false;
            if(activity.page == 1)
            {
                activity.comments.clear();
                activity.comments.addAll(comments);
                // The first comment carries both numbers: getCount goes to lastIndex and
                // getArrayCnt starts scrollPosition.
                activity.lastIndex = ((Comment)activity.comments.get(0)).getCount();
                activity.scrollPosition = ((Comment)activity.comments.get(0)).getArrayCnt();
            } else
            {
                activity.comments.addAll(comments);
                // On later pages, the first stored comment's getArrayCnt is added again, so
                // scrollPosition grows by that amount with each page.
                activity.scrollPosition = activity.scrollPosition + ((Comment)activity.comments.get(0)).getArrayCnt();
            }
            LogUtil.i("test", (new StringBuilder("\u52A0\u8F7D\u6210\u529F==\u6570\u91CF: ")).append(activity.comments.size()).toString());
            // Example: lastIndex 45 and getArrayCnt 20 give scrollPosition 20, then 40, so canLoad
            // stays true. After a third page scrollPosition is 60, and since 45 <= 60, canLoad
            // becomes false.
            if(activity.lastIndex <= activity.scrollPosition)
            {
                activity.canLoad = false;
            } else
            {
                activity.canLoad = true;
            }
            if(notifyAdapter && activity.commentAdapter != null)
            {
                activity.commentAdapter.notifyDataSetChanged();
            }
            // The requested row must lie within the list. With 30 comments, for example, a
            // position of 35 is ignored.
            if(scrollPosition != -1 && scrollPosition != 0 && scrollPosition <= activity.comments.size())
            {
                activity.commentList.setSelection(scrollPosition);
            }
            activity.sendBroadcast(new Intent("com.baoman.refresh"));
            return;
        } else
        {
            activity.loadMoreMode = true;
            LogUtil.i("test", (new StringBuilder("\u52A0\u8F7D\u5931\u8D25==\u4F5C\u54C1\u6570\u91CF: ")).append(activity.comments.size()).toString());
            // When the first page fails on a point whose comment count is zero, the footer is not
            // touched and no retry is offered.
            if(activity.page != 1 || activity.jokePoint.getCommentCount() != 0)
            {
                View footerView = activity.commentList.findViewWithTag("footview");
                footerView.setVisibility(View.VISIBLE);
                TextView textview = (TextView)footerView.findViewById(R.id.foot_view_item_tv);
                footerView.findViewById(R.id.foot_view_item_pb).setVisibility(View.GONE);
                textview.setText("\u7F51\u7EDC\u5F02\u5E38,\u70B9\u51FB\u91CD\u8BD5!");
                textview.setClickable(true);
                textview.setOnClickListener(new RetryClickListener(this, textview, footerView));
                return;
            }
        }
    }
}
