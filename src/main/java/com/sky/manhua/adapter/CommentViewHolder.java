/*
 * Holds the author name, coin count and avatar views of one comment row; they are looked up once
 * when CommentAdapter inflates the row and then reused through the view's tag.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class CommentViewHolder {
    public CommentViewHolder(CommentAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.comment_author);
        coinsView = (TextView) view.findViewById(R.id.comment_coins);
        avatarView = (ImageView) view.findViewById(R.id.imageView1);
    }

    final CommentAdapter adapter;
    TextView nameView;
    TextView coinsView;
    ImageView avatarView;
}
