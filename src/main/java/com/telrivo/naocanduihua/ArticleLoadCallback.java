/*
 * Handles the result of loading one article's detail for JokeDetailActivity. It hides the loading
 * footer, stores the first list entry as the activity's jokeDetail, fills the content view, and
 * builds the comment input bar and the comment list adapter. It then starts a background image
 * task, whose ArticleRankCallback may later replace the article. It also requests rewards through
 * RewardCallback and asks for comments through loadCommentPage. A null or empty result clears
 * jokeDetail and shows the load-more view instead.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sky.manhua.adapter.JokeDetailAdapter;
import com.sky.manhua.comment.CommentInputBar;
import com.sky.manhua.comment.DataCallback;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.ImageLoadTask;
import com.sky.manhua.entity.JokeDetail;

import java.util.ArrayList;
import java.util.List;

final class ArticleLoadCallback implements DataCallback
{
    final JokeDetailActivity activity;
    ArticleLoadCallback(JokeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void dataBack(String key, List arraylist)
    {
        activity.footerLayout.setVisibility(View.GONE);
        JokeDetailActivity.resetFooter(activity);
        ArrayList arraylist1 = (ArrayList)arraylist;
        // Only the first element is used, and any further entries are ignored.
        if(arraylist != null && arraylist.size() != 0){
        	activity.loadMoreView.setVisibility(View.GONE);
        	activity.jokeDetail = (JokeDetail)arraylist1.get(0);
        	// Three specific point ids give the article picture type 1 and a fixed video address.
        	// Every other id gives picture type 2.
        	if(activity.jokePoint.getId()==64||activity.jokePoint.getId()==62||activity.jokePoint.getId()==59){
        		activity.jokeDetail.getArticle().setPicType(1);
        		activity.jokeDetail.getArticle().setVideoUrl("http://video.example/card/card.mp4");
        	}else{
        		activity.jokeDetail.getArticle().setPicType(2);
        	}
            // When the article is not marked for mobile, a short toast is shown and the activity
            // closes before any view, input bar or adapter is set up.
            if(!activity.jokeDetail.getArticle().isForMobile())
            {
                Toast.makeText(activity, "\u62B1\u6B49, \u8BE5\u5185\u5BB9\u6682\u4E0D\u652F\u6301\u5728\u60A8\u7684\u8BBE\u5907\u4E0A\u5C55\u793A!", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            ((TextView)activity.findViewById(R.id.content_view)).setText(activity.jokeDetail.getArticle().getContent());
            // The input bar is created before the adapter, which receives the emoticon list from
            // CommentInputBar and a fixed -1 argument.
            activity.emoticonHelper = new CommentInputBar(activity.jokeDetail.getArticle().getId(), activity, activity.helperCallback);
            activity.commentAdapter = new JokeDetailAdapter(activity, activity.commentList, activity.comments, activity.jokeDetail, CommentInputBar.getBiaoqingList(), -1, activity.rewards, activity.faceButton);
            activity.commentList.setAdapter(activity.commentAdapter);
            activity.commentAdapter.notifyDataSetChanged();
            // Moves the list back to its first row so the new article is shown from the top.
            activity.commentList.setSelection(0);
            (new Thread(new ImageLoadTask(activity.jokeDetail.getArticle(), new ArticleRankCallback(this), "article_face"))).start();
            activity.sendBroadcast(new Intent("com.baoman.refresh"));
            if(activity.jokeDetail != null && activity.jokeDetail.getArticle() != null)
            {
                (new DataLoader()).loadRewards(activity.getRewardUrl(), new RewardCallback(activity));
                JokeDetailActivity.loadCommentPage(activity, true, false);
            }
        } else {
        	// With jokeDetail cleared, TopicItemClickListener ignores clicks until a later load
        	// succeeds.
        	activity.jokeDetail = null;
        	activity.loadMoreView.setVisibility(View.VISIBLE);
        }
    }
}
