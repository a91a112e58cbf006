/*
 * Caches the text and picture views of one ArticleListAdapter row so each inflated row is searched
 * only once and reused through its tag.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class ArticleViewHolder
{
  final ArticleListAdapter adapter;
  TextView contentText;
  ImageView pictureView;

  public ArticleViewHolder(ArticleListAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.contentText = ((TextView)view.findViewById(R.id.pend_item_content));
    this.pictureView = ((ImageView)view.findViewById(R.id.pend_item_picture));
  }
}
