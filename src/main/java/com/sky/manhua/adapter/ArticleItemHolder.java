package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the children of an article row. The fields are package-private so PeopleCenterAdapter can
 * fill them directly.
 */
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
   * Each lookup runs once per inflated row. A missing id leaves its field null, and binding would
   * then throw.
   */
  public ArticleItemHolder(PeopleCenterAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.statusText = ((TextView)view.findViewById(2131427345));
    this.titleText = ((TextView)view.findViewById(2131427346));
    this.contentText = ((TextView)view.findViewById(2131427347));
    this.divider = ((TextView)view.findViewById(2131427348));
    this.likeCountText = ((TextView)view.findViewById(2131427350));
    this.caiCountText = ((TextView)view.findViewById(2131427351));
    this.commentCountText = ((TextView)view.findViewById(2131427352));
    this.authorText = ((TextView)view.findViewById(2131427353));
    this.pictureView = ((ImageView)view.findViewById(2131427344));
  }
}
