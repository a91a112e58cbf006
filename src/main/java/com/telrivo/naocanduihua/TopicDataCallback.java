/*
 * Merges one page of topic data into TopicActivity. A null or empty result sets loadingMore and
 * shows the retry view on page 1, or a tappable retry footer on later pages. A good result uses
 * the first Topic in the list. On page 1 it becomes the activity's topic and its articles replace
 * articleList; on later pages only its articles are appended. The adapter is then reset, and a
 * refresh intent is broadcast.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Topic;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class TopicDataCallback implements DataCallback
{
	final TopicActivity activity;
    boolean notifyAdapter;
    int selectPosition;
    
    public TopicDataCallback(final TopicActivity activity, final boolean notifyAdapter, final int n) {
        this.notifyAdapter = false;
        this.activity = activity;
        this.notifyAdapter = notifyAdapter;
        this.selectPosition = n;
    }

    @Override
    public final void dataBack(final String s, final List list) {
        // The footer is hidden and the refresh is ended for both outcomes.
        this.activity.footerLayout.setVisibility(View.GONE);
        this.activity.endRefresh();
        final ArrayList list2 = (ArrayList)list;
        if (list == null || list.size() == 0) {
            this.activity.loadingMore = true;
            LogUtil.i("test", "加载失败==作品数量: " + this.activity.topic.getArticleList().size());
            if (this.activity.page == 1) {
                this.activity.loadMoreView.setVisibility(View.VISIBLE);
            }
            else {
                final View viewWithTag = this.activity.listView.findViewWithTag("footview");
                viewWithTag.setVisibility(View.VISIBLE);
                final TextView textView = (TextView) viewWithTag.findViewById(R.id.footer_text);
                viewWithTag.findViewById(R.id.footer_progress).setVisibility(View.GONE);
                textView.setText("网络异常,点击重试!");
                textView.setClickable(true);
                textView.setOnClickListener(new TopicRetryClickListener(this, textView, viewWithTag));
            }
        }
        else {
            this.activity.loadingMore = false;
            this.activity.loadMoreView.setVisibility(View.GONE);
            if (this.activity.page == 1) {
                this.activity.topic = (Topic) list2.get(0);
                // The new topic object replaces the old one, so jokePoint is carried over from the
                // activity.
                this.activity.topic.setJokePoint(this.activity.jokePoint);
                this.activity.articleList.clear();
                this.activity.articleList.addAll(((Topic)list2.get(0)).getArticleList());
                // The first article's count is taken as the total available. An empty article list
                // gives 0.
                this.activity.scrollOffset = this.activity.articleList.isEmpty() ? 0 : ((Article) this.activity.articleList.get(0)).getCount();
            }
            else {
                this.activity.articleList.addAll(((Topic)list2.get(0)).getArticleList());
            }
            // On later pages this puts the grown list back on the page-1 topic, which is kept.
            this.activity.topic.setArticleList(this.activity.articleList);
            LogUtil.i("test", "加载成功==数量: " + this.activity.articleList.size());
            // autoRefresh turns off only when the held count equals that total, e.g. 40 of 40.
            // With 30 of 40 it stays on.
            if (this.activity.scrollOffset == this.activity.articleList.size()) {
                this.activity.autoRefresh = false;
            }
            else {
                this.activity.autoRefresh = true;
            }
            this.activity.adapter.resetTopic(this.activity.topic);
            if (this.notifyAdapter && this.activity.adapter != null) {
                this.activity.adapter.notifyDataSetChanged();
            }
            // Row 0 is the header (see TopicItemClickListener2). So a position equal to
            // articleList.size() is still the last article.
            if (this.selectPosition != -1 && this.selectPosition <= this.activity.articleList.size()) {
                this.activity.listView.setSelection(this.selectPosition);
            }
            this.activity.sendBroadcast(new Intent("com.baoman.refresh"));
        }
    }
}
