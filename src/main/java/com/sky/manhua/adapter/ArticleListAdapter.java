/*
 * Backs a list of articles with rows that show each article's text and a small picture. getView
 * inflates a row only when no recycled one is offered, keeps its views in an ArticleViewHolder set
 * as the row's tag, and on reuse reads that holder back. The picture is requested from the shared
 * ImageLoader with a file name made from the picture URL.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.Article;

import java.util.ArrayList;

public final class ArticleListAdapter extends BaseAdapter
{
  private Activity activity;
  private ArrayList articles;
  private LayoutInflater inflater;

  public ArticleListAdapter(Activity activity, ArrayList articles)
  {
    this.activity = activity;
    this.articles = articles;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount() {
    // A null list counts as empty, so the list view shows no rows instead of failing on size().
    return (this.articles != null) && (this.articles.size() > 0) ? this.articles.size() : 0;
  }

  @Override
  public final Article getItem(int position) {
    // No bounds or type check: position must be below getCount, and a non-Article element throws
    // ClassCastException.
    return (Article)this.articles.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ArticleViewHolder holder;
    if (convertView == null)
    {
      // With a null parent the inflated row is not attached here; the list view attaches whatever
      // getView returns.
      convertView = this.inflater.inflate(R.layout.factory_pend_item, null);
      holder = new ArticleViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ArticleViewHolder)convertView.getTag();
    }
    Article article = getItem(position);
    holder.contentText.setText(article.getContent());
    // The pattern is a character class of ASCII and full-width punctuation that includes ':' and
    // '/' but not '.', with '_' as the replacement, and the result is the file name passed to the
    // loader.
    String fileName = AppUtils.stringReplace(article.getSmallPicUrl(), "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
    // The row's ImageView goes along with the URL, so a recycled row is handed to the loader again
    // for the article now at this position.
    ImageLoader.getInstance().loadBitmap(holder.pictureView, article.getSmallPicUrl(), fileName, R.drawable.default_face, 200);
    return convertView;
  }
}
