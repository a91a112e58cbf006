package com.sky.manhua.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;

/**
 * Lists articles as text plus a thumbnail, one row each, reusing row views through
 * ArticleViewHolder.
 */
public final class ArticleListAdapter extends BaseAdapter
{
  private Activity activity;
  private ArrayList articles;
  private LayoutInflater inflater;

  public ArticleListAdapter(Activity paramActivity, ArrayList paramArrayList)
  {
    this.activity = paramActivity;
    this.articles = paramArrayList;
    this.inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount() {
    // A null or empty list gives zero rows, so the list may be null here, though getItem does not
    // guard against it.
    return (this.articles != null) && (this.articles.size() > 0) ? this.articles.size() : 0;
  }

  @Override
  public final Article getItem(int paramInt) {
    return (Article)this.articles.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt) {
    // The position doubles as the id, so ids shift whenever the list changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    ArticleViewHolder localArticleViewHolder;
    if (paramView == null)
    {
      // A new row view is inflated only when there is none to reuse; its holder rides in the tag.
      paramView = this.inflater.inflate(2130903072, null);
      localArticleViewHolder = new ArticleViewHolder(this, paramView);
      paramView.setTag(localArticleViewHolder);
    }
    else
    {
      localArticleViewHolder = (ArticleViewHolder)paramView.getTag();
    }
    Article localArticle = getItem(paramInt);
    localArticleViewHolder.contentText.setText(localArticle.getContent());
    // Every listed ASCII or full-width punctuation character becomes "_", and this form goes to
    // the loader alongside the raw URL.
    String str = AppUtils.stringReplace(localArticle.getSmallPicUrl(), "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
    ImageLoader.getInstance().loadBitmap(localArticleViewHolder.pictureView, localArticle.getSmallPicUrl(), str, 2130837639, 200);
    return paramView;
  }
}
