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
  public ArticleItemHolder(PeopleCenterAdapter paramPeopleCenterAdapter, View paramView)
  {
    this.adapter = paramPeopleCenterAdapter;
    this.statusText = ((TextView)paramView.findViewById(2131427345));
    this.titleText = ((TextView)paramView.findViewById(2131427346));
    this.contentText = ((TextView)paramView.findViewById(2131427347));
    this.divider = ((TextView)paramView.findViewById(2131427348));
    this.likeCountText = ((TextView)paramView.findViewById(2131427350));
    this.caiCountText = ((TextView)paramView.findViewById(2131427351));
    this.commentCountText = ((TextView)paramView.findViewById(2131427352));
    this.authorText = ((TextView)paramView.findViewById(2131427353));
    this.pictureView = ((ImageView)paramView.findViewById(2131427344));
  }
}
