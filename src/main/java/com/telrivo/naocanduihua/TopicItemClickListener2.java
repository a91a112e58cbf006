/*
 * Opens JokeDetailActivity for a tapped topic article. It passes the whole topic as a parcelable
 * under a key that is also named in the intent. It adds the article's index, the screen type and
 * the comment count.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sky.manhua.entity.Article;

final class TopicItemClickListener2 implements AdapterView.OnItemClickListener
{
	final TopicActivity activity;

    TopicItemClickListener2(final TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        final Bundle extras = new Bundle();
        // Row 0 is not an article and is ignored. Row n maps to article n - 1, so row 3 opens
        // index 2 and reads that article's comment count.
        if (n != 0) {
            extras.putParcelable("article.joke.key", this.activity.topic);
            final Intent intent = new Intent(this.activity, JokeDetailActivity.class);
            intent.putExtras(extras);
            intent.putExtra("key", "article.joke.key");
            intent.putExtra("index", n - 1);
            intent.putExtra("type", this.activity.type);
            intent.putExtra("commCnt", ((Article) this.activity.articleList.get(n - 1)).getCommentCount());
            this.activity.startActivity(intent);
        }
    }
}
