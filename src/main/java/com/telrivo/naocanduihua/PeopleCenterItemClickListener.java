/*
 * Opens CommentActivity for the tapped article, passing the article as a parcelable, a tag of 0
 * and whether it has no comments.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.sky.manhua.entity.Article;

final class PeopleCenterItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final PeopleCenterActivity activity;

    PeopleCenterItemClickListener(PeopleCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position 0 is the list header
        if (i > 0)
        {
            Intent intent = new Intent(activity, CommentActivity.class);
            Bundle bundle = new Bundle();
            // List positions are offset by one header row, so position 3 maps to articleList index
            // 2.
            bundle.putParcelable("popular.comment.key", (Parcelable)activity.articleList.get(i - 1));
            intent.putExtras(bundle);
            intent.putExtra("tag", 0);
            // emtComm is true only for an article with zero comments.
            if (((Article)activity.articleList.get(i - 1)).getCommentCount() == 0)
                intent.putExtra("emtComm", true);
            else
                intent.putExtra("emtComm", false);
            activity.startActivity(intent);
        }
    }
}
