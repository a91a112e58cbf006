package com.sky.manhua.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.PeopleCenter;

import java.io.File;
import java.util.List;

/**
 * Row 0 is the profile header, and row n shows article n-1. A footer view is attached to the list
 * as well.
 */
public final class PeopleCenterAdapter extends BaseAdapter
{
  public static final String HEAD_PHOTO_NAME = "head_photo";
  /**
   * Login screens are started with this request code, so results arrive in the activity's
   * onActivityResult under 100.
   */
  public static final int LOGIN_RESQUEST_CODE = 100;
  Activity activity;
  private List articles;
  private LayoutInflater inflater;
  private boolean isMyCenter;
  ListView listView;
  PeopleCenter people;
  /**
   * Holds the header image only once the header has been bound for the user's own center, so
   * setHeadImg has a target.
   */
  private ImageView headImage = null;

  public PeopleCenterAdapter(Activity paramActivity, ListView paramListView, PeopleCenter paramPeopleCenter, boolean paramBoolean)
  {
    this.activity = paramActivity;
    this.people = paramPeopleCenter;
    this.articles = paramPeopleCenter.getArticleList();
    this.isMyCenter = paramBoolean;
    this.listView = paramListView;
    this.inflater = ((LayoutInflater)ApplicationContext.mContext.getSystemService("layout_inflater"));
    // The footer is added here because older ListView versions accept footers only before
    // setAdapter is called.
    addFoot();
  }

  // Path of a file in the root of external storage
  static String getExternalFilePath(String paramString)
  {
    return Environment.getExternalStorageDirectory() + File.separator + paramString;
  }

  // Lets the user pick a new head photo from the gallery or the camera
  static void showHeadPhotoDialog(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    new AlertDialog.Builder(paramPeopleCenterAdapter.activity).setTitle("设置头像...").setNegativeButton("相册", new GalleryPickListener(paramPeopleCenterAdapter)).setPositiveButton("拍照", new CameraPickListener(paramPeopleCenterAdapter)).show();
  }

  public final void addFoot() {
    View view;
    // The footer is added at most once per list. Later adapters on the same list find it again by
    // its "footview" tag.
    if (this.listView.getFooterViewsCount() == 0)
    {
      View localView = this.inflater.inflate(2130903077, null);
      localView.setTag("footview");
      this.listView.addFooterView(localView);
      view = localView;
    }
    else
    {
      view = this.listView.findViewWithTag("footview");
    }
    // The footer starts out gone (8). Its text is reset and its inner view shown (0) for whenever
    // it is made visible.
    view.setVisibility(8);
    ((TextView)view.findViewById(2131427461)).setText(this.listView.getContext().getString(2131034137));
    view.findViewById(2131427460).setVisibility(0);
  }

  @Override
  public final int getCount()
  {
    // Header plus articles. For example, 3 articles give 4 rows, and the list must be non-null.
    return 1 + this.articles.size();
  }

  @Override
  public final Object getItem(int paramInt) {
    // Always null, so callers must read rows from articles themselves.
    return null;
  }

  @Override
  public final long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public final int getItemViewType(int paramInt)
  {
    // 0 marks the header and -1 marks an article row. -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE,
    // so article rows are not handed back for reuse.
    return paramInt == 0 ? 0 : -1;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int i = getItemViewType(paramInt);
    DetailViewHolder localDetailViewHolder;
    ArticleItemHolder localArticleItemHolder;

    if (paramView == null)
    {
      switch (i)
      {
      case -1:
        paramView = this.inflater.inflate(2130903045, paramViewGroup, false);
        localArticleItemHolder = new ArticleItemHolder(this, paramView);
        paramView.setTag(localArticleItemHolder);
        localDetailViewHolder = null;
        break;
      case 0:
        paramView = this.inflater.inflate(2130903136, paramViewGroup, false);
        localDetailViewHolder = new DetailViewHolder(paramView);
        paramView.setTag(localDetailViewHolder);
        localArticleItemHolder = null;
        break;
      default:
        localArticleItemHolder = null;
        localDetailViewHolder = null;
        break;
      }
    }
    else
    {
      switch (i)
      {
      case -1:
        localArticleItemHolder = (ArticleItemHolder)paramView.getTag();
        localDetailViewHolder = null;
        break;
      case 0:
        localDetailViewHolder = (DetailViewHolder)paramView.getTag();
        localArticleItemHolder = null;
        break;
      default:
        localDetailViewHolder = null;
        localArticleItemHolder = null;
        break;
      }
    }

    switch (i)
    {
    case -1:
      // Subtract one to skip the header row.
      Article localArticle = (Article)this.articles.get(paramInt - 1);
      int j = localArticle.getLikeCount();
      int k = localArticle.getCaiCount();
      localArticleItemHolder.contentText.setText(localArticle.getContent());
      localArticleItemHolder.divider.setVisibility(8);
      localArticleItemHolder.likeCountText.setText(new StringBuilder(String.valueOf(j)).toString());
      localArticleItemHolder.caiCountText.setText(new StringBuilder(String.valueOf(k)).toString());
      localArticleItemHolder.commentCountText.setText(new StringBuilder(String.valueOf(localArticle.getCommentCount())).toString());
      localArticleItemHolder.authorText.setText(new StringBuilder(String.valueOf(localArticle.getAuthor())).toString());
      String str = localArticle.getStatus();
      // Only these three status values show a badge. Any other status hides it, and a null status
      // would throw here.
      if (str.equals("审核中"))
      {
        // White text on the badge.
        localArticleItemHolder.statusText.setTextColor(-1);
        localArticleItemHolder.statusText.setVisibility(0);
        localArticleItemHolder.statusText.setBackgroundResource(2130838001);
        localArticleItemHolder.statusText.setText(localArticle.getStatus());
      }
      else if (str.equals("精选"))
      {
        localArticleItemHolder.statusText.setTextColor(-1);
        localArticleItemHolder.statusText.setVisibility(0);
        localArticleItemHolder.statusText.setBackgroundResource(2130837766);
        localArticleItemHolder.statusText.setText(localArticle.getStatus());
      }
      else if (str.equals("个人专属"))
      {
        localArticleItemHolder.statusText.setVisibility(0);
        // Black text, unlike the other two badges.
        localArticleItemHolder.statusText.setTextColor(-16777216);
        localArticleItemHolder.statusText.setBackgroundResource(2130838330);
        localArticleItemHolder.statusText.setText(localArticle.getStatus());
      }
      else
      {
        localArticleItemHolder.statusText.setVisibility(8);
      }

      // Rounded with an 8-pixel radius, or replaced by the placeholder when no bitmap is loaded.
      if (localArticle.smallPicBitmap != null)
      {
        Bitmap localBitmap2 = UIUtil.roundImage(8.0F, localArticle.smallPicBitmap);
        localArticleItemHolder.pictureView.setImageBitmap(localBitmap2);
      }
      else
      {
        localArticleItemHolder.pictureView.setImageResource(2130837639);
      }
      return paramView;
    case 0:
      if (this.people.bitmap != null)
      {
        Bitmap localBitmap1 = UIUtil.roundImage(8.0F, this.people.bitmap);
        localDetailViewHolder.headImage.setImageBitmap(localBitmap1);
      }
      else
      {
        localDetailViewHolder.headImage.setImageResource(2130837639);
      }
      // Another user's center shows the follow button and private-message entry and hides
      // favourites.
      if (!this.isMyCenter)
      {
        localDetailViewHolder.messageButton.setVisibility(8);
        localDetailViewHolder.followButton.setVisibility(0);
        if (this.people.isFocused())
        {
          localDetailViewHolder.followButton.setText("已关注");
          localDetailViewHolder.followButton.setTextColor(ApplicationContext.mContext.getResources().getColor(2131230743));
          localDetailViewHolder.followButton.setBackgroundResource(2130837700);
        }
        else
        {
          localDetailViewHolder.followButton.setText("加关注");
          localDetailViewHolder.followButton.setTextColor(ApplicationContext.mContext.getResources().getColor(2131230721));
          localDetailViewHolder.followButton.setBackgroundResource(2130837697);
        }
        localDetailViewHolder.followButton.setOnClickListener(new FocusClickListener(this));
        localDetailViewHolder.sendMessageButton.setVisibility(0);
        localDetailViewHolder.sendMessageButton.setOnClickListener(new SendMessageClickListener(this));
        localDetailViewHolder.favoritesText.setVisibility(8);
      }
      else
      {
        localDetailViewHolder.headImage.setOnClickListener(new HeadImageClickListener(this));
        this.headImage = localDetailViewHolder.headImage;
        localDetailViewHolder.favoritesText.setVisibility(0);
        // The count sits on the first line with its label below it.
        localDetailViewHolder.favoritesText.setText(new StringBuilder(String.valueOf(this.people.getEnjoys())).append("\n" + "收藏").toString());
        // Favourites open only when there is at least one.
        if (this.people.getEnjoys() != 0) {
          localDetailViewHolder.favoritesText.setOnClickListener(new FavoritesClickListener(this));
        }
        int n = this.people.getNewMessages();
        if ((n > 0) && (this.isMyCenter))
        {
          localDetailViewHolder.newMessageText.setText(new StringBuilder(String.valueOf(n)).toString());
          localDetailViewHolder.newMessageText.setVisibility(0);
        }
        else
        {
          localDetailViewHolder.newMessageText.setVisibility(8);
        }
        // This tag lets MessageClickListener find and hide the badge through
        // listView.findViewWithTag.
        localDetailViewHolder.newMessageText.setTag("msg_new");
        localDetailViewHolder.messageButton.setVisibility(0);
        localDetailViewHolder.messageButton.setOnClickListener(new MessageClickListener(this));
        // When logged out, coins and messages are hidden and a login prompt is shown. When logged
        // in, the login listener is cleared.
        if (ApplicationContext.user == null)
        {
          localDetailViewHolder.coinsText.setVisibility(8);
          localDetailViewHolder.messageButton.setVisibility(8);
          localDetailViewHolder.loginHintView.setVisibility(0);
          localDetailViewHolder.loginButton.setOnClickListener(new LoginClickListener(this));
        }
        else
        {
          localDetailViewHolder.coinsText.setVisibility(0);
          localDetailViewHolder.messageButton.setVisibility(0);
          localDetailViewHolder.loginHintView.setVisibility(8);
          localDetailViewHolder.loginButton.setOnClickListener(null);
        }
      }
      localDetailViewHolder.nameText.setText(new StringBuilder(String.valueOf(this.people.getName())).toString());
      // The coin text is set on both paths, even when its view is hidden.
      localDetailViewHolder.coinsText.setText(new StringBuilder(String.valueOf(this.people.getCoins())).toString());
      localDetailViewHolder.detailButton.setOnClickListener(new PeopleDetailClickListener(this));
      localDetailViewHolder.focusText.setText(new StringBuilder(String.valueOf(this.people.getForcus())).append("\n" + "关注").toString());
      // The following list opens only when the count is nonzero. The same rule applies to fans
      // below.
      if (this.people.getForcus() != 0) {
        localDetailViewHolder.focusText.setOnClickListener(new FollowersClickListener(this));
      }
      localDetailViewHolder.fansText.setText(new StringBuilder(String.valueOf(this.people.getFollows())).append("\n" + "粉丝").toString());
      if ((this.people.getNewFollowers() > 0) && (this.isMyCenter)) {
        localDetailViewHolder.newFansView.setVisibility(0);
      }else {
        localDetailViewHolder.newFansView.setVisibility(8);
      }
      // This tag lets FansClickListener hide the new-fans marker.
      localDetailViewHolder.newFansView.setTag("funs_new");
      if (this.people.getFollows() != 0) {
        localDetailViewHolder.fansText.setOnClickListener(new FansClickListener(this));
      }
      break;
    default:
      break;
    }
    return paramView;

  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }

  public final void resetData(PeopleCenter paramPeopleCenter)
  {
    // The person and article list are replaced together so that row counts and header stay
    // consistent.
    this.people = paramPeopleCenter;
    this.articles = paramPeopleCenter.getArticleList();
    notifyDataSetChanged();
  }

  public final void setHeadImg(Drawable paramDrawable) {
    // Does nothing until the header has been bound for the user's own center.
    if (this.headImage != null)
      this.headImage.setImageDrawable(paramDrawable);
  }
}
