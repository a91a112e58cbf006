/*
 * Handles a page of articles for the people-center list. It ends the refresh, fills or extends
 * articleList, uses the count in the first article to decide whether more remain and chains the
 * next load. It then restores the scroll position, broadcasts a refresh and starts an
 * ImageLoadTask whose result comes back through ArticleRankCallback2.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.Article;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class PeopleCenterDataCallback
    implements DataCallback
{
    final PeopleCenterActivity activity;
    boolean append;
    int targetPosition;

    public PeopleCenterDataCallback(PeopleCenterActivity activity, boolean append, int targetPosition)
    {
        this.activity = activity;
        this.append = false;
        this.append = append;
        this.targetPosition = targetPosition;
    }

    @Override
    public final void dataBack(String key, List list)
    {
        activity.finishRefresh();
        ArrayList items = (ArrayList)list;
        // The footer is shown first and hidden again below only when no more loading is needed.
        View view = activity.listView.findViewWithTag("footview");
        view.setVisibility(View.VISIBLE);
        TextView textview = (TextView)view.findViewById(R.id.footer_text);
        if (list == null || list.size() == 0)
        {
            // On an empty reply, reverseLoad is set and the footer stays visible with its progress
            // hidden.
            activity.reverseLoad = true;
            textview.setClickable(false);
            view.findViewById(R.id.footer_progress).setVisibility(View.GONE);
            textview.setText("\u8FD8\u6CA1\u6709\u53D1\u8868\u8FC7\u795E\u4F5C...");
            return;
        }
        activity.reverseLoad = false;
        // Page 1 replaces the list and is the only page that reads the total from the first
        // article's count; later pages append.
        if (activity.currentPage == 1)
        {
            activity.articleList.clear();
            activity.articleList.addAll(items);
            activity.lastScrollPosition = ((Article)activity.articleList.get(0)).getCount();
        } else
        {
            activity.articleList.addAll(items);
        }
        LogUtil.i("test", (new StringBuilder("PeopleCenterActivity \u52A0\u8F7D\u6210\u529F==\u6570\u91CF: ")).append(activity.articleList.size()).toString());
        activity.profile.setArticleList(activity.articleList);
        // initialized ends true only while the total exceeds the loaded size: a total of 45 with
        // 20 loaded chains loadArticles(false, true, false) for the next page, while 45 with 45
        // loaded hides the footer.
        if (activity.lastScrollPosition <= activity.articleList.size())
            activity.initialized = false;
        else
            activity.initialized = true;
        if (activity.initialized)
        {
            textview.setClickable(false);
            view.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
            textview.setText("\u6B63\u5728\u52A0\u8F7D...");
            activity.loadArticles(false, true, false);
        } else
        {
            view.setVisibility(View.GONE);
        }
        if (append && activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
        // -1 means no target; a target equal to the list size is still accepted.
        if (targetPosition != -1 && targetPosition <= activity.articleList.size())
            activity.listView.setSelection(targetPosition);
        activity.sendBroadcast(new Intent("com.baoman.refresh"));
        Thread thread = new Thread(new ImageLoadTask(activity.articleList, new ArticleRankCallback2(this), "article_smallPic"));
        thread.start();
    }
}
