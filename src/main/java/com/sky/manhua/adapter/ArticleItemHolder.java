/*
 * Holds the views of one article row in the person-center list, looked up once from the inflated
 * row so PeopleCenterAdapter can reuse them through the row's tag instead of searching the view
 * tree on every bind.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class ArticleItemHolder
{
  final PeopleCenterAdapter adapter;
  TextView authorText;
  TextView caiCountText;
  TextView commentCountText;
  TextView contentText;
  TextView divider;
  TextView likeCountText;
  ImageView pictureView;
  TextView statusText;
  TextView titleText;

  /**
   * findViewById returns null when the inflated layout lacks an id, and PeopleCenterAdapter writes
   * to these fields without null checks, so article_simple_item must provide every id the adapter
   * uses.
   */
  public ArticleItemHolder(PeopleCenterAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.statusText = ((TextView)view.findViewById(R.id.article_status));
    this.titleText = ((TextView)view.findViewById(R.id.article_title));
    this.contentText = ((TextView)view.findViewById(R.id.article_content));
    this.divider = ((TextView)view.findViewById(R.id.article_divider));
    this.likeCountText = ((TextView)view.findViewById(R.id.article_like_count));
    this.caiCountText = ((TextView)view.findViewById(R.id.article_cai_count));
    this.commentCountText = ((TextView)view.findViewById(R.id.article_comment_count));
    this.authorText = ((TextView)view.findViewById(R.id.article_author));
    this.pictureView = ((ImageView)view.findViewById(R.id.article_picture));
  }
}
