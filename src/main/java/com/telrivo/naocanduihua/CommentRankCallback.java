/*
 * Receives a just-sent comment after its images load. It appends that comment to
 * JokeDetailActivity's list on the UI thread and posts message -1, so RefreshHandler redraws the
 * list and scrolls to its end.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.RankCallback;
import com.sky.manhua.entity.Comment;

import java.util.List;

final class CommentRankCallback implements RankCallback {
		
	final CommentCallback sender;
	
    CommentRankCallback(CommentCallback sender) {
        this.sender = sender;
    }

    @Override
	public final void onRank(List arraylist)
    {
        // A null or empty list leaves the comments unchanged.
        if(arraylist != null && arraylist.size() != 0)
        {
            // This runs on the image thread; the list the adapter shows changes on the UI thread.
            final Comment comment = (Comment)arraylist.get(0);
            sender.activity.runOnUiThread(new Runnable() {
                public void run() {
                    sender.activity.comments.add(comment);
                    sender.activity.handler.sendEmptyMessage(-1);
                }
            });
            return;
        } else
        {
            return;
        }
    }

	@Override
	public final void onRank(Object obj) {
	}

}
