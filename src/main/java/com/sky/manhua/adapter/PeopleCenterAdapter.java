/*
 * Drives the list of a person's center: position 0 is a header row with the person's photo, name,
 * coins and follow, fan and favorite counts, and each later position shows one of the person's
 * articles. getView inflates or reuses a row by view type, binds it from the PeopleCenter, and
 * attaches the click listeners of this package, which read back the activity, listView and people
 * fields. isMyCenter switches the header between the owner's view (photo change, messages,
 * favorites, login hint) and a visitor's view (follow and send-message buttons). The constructor
 * adds a hidden loading footer to the list, and resetData swaps in a new person and rebinds.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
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
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.PeopleCenter;

import java.io.File;
import java.util.List;

public final class PeopleCenterAdapter extends BaseAdapter
{
  public static final String HEAD_PHOTO_NAME = "head_photo";
  /**
   * Request code for LoginActivity, shared by HeadImageClickListener and LoginClickListener so
   * both results arrive under 100.
   */
  public static final int LOGIN_RESQUEST_CODE = 100;
  /**
   * activity, listView and people are package-private because the click listeners read them
   * directly when clicked, so they see whatever resetData last stored.
   */
  Activity activity;
  private List articles;
  private LayoutInflater inflater;
  private boolean isMyCenter;
  ListView listView;
  PeopleCenter people;
  /**
   * Set only when the header is bound in the owner's view; until then setHeadImg has nothing to
   * change.
   */
  private ImageView headImage = null;

  public PeopleCenterAdapter(Activity activity, ListView listView, PeopleCenter people, boolean isMyCenter)
  {
    this.activity = activity;
    this.people = people;
    // The article list comes from the person and must not be null, since getCount calls size() on
    // it directly.
    this.articles = people.getArticleList();
    this.isMyCenter = isMyCenter;
    this.listView = listView;
    this.inflater = ((LayoutInflater)ApplicationContext.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // Called from the constructor so the loading footer exists before the list first shows the
    // adapter.
    addFoot();
  }

  // Path of a file in the root of external storage
  static String getExternalFilePath(String fileName)
  {
    // Concatenating the File gives its path string, so a storage root of /sdcard and "head_photo"
    // give /sdcard/head_photo.
    return Environment.getExternalStorageDirectory() + File.separator + fileName;
  }

  // Lets the user pick a new head photo from the gallery or the camera
  static void showHeadPhotoDialog(PeopleCenterAdapter adapter)
  {
    // Titled to set the head photo; the negative button picks from the album, the positive one
    // takes a photo with the camera.
    new AlertDialog.Builder(adapter.activity).setTitle("设置头像...").setNegativeButton("相册", new GalleryPickListener(adapter)).setPositiveButton("拍照", new CameraPickListener(adapter)).show();
  }

  public final void addFoot() {
    View footer;
    // A footer is added only when the list has none, so building a new adapter for the same list
    // does not stack footers; otherwise the earlier one is found by its "footview" tag.
    if (this.listView.getFooterViewsCount() == 0)
    {
      footer = this.inflater.inflate(R.layout.footer, null);
      footer.setTag("footview");
      this.listView.addFooterView(footer);
    }
    else
    {
      footer = this.listView.findViewWithTag("footview");
    }
    // The footer starts hidden with the loading text and progress spinner set, so it shows a
    // loading state whenever it is made visible.
    footer.setVisibility(View.GONE);
    ((TextView)footer.findViewById(R.id.footer_text)).setText(this.listView.getContext().getString(R.string.loadtip));
    footer.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
  }

  @Override
  public final int getCount()
  {
    // One header row plus one row per article; an empty article list still gives one row, the
    // header.
    return 1 + this.articles.size();
  }

  @Override
  public final Object getItem(int position) {
    // No row object is exposed; rows read people and articles directly.
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final int getItemViewType(int position)
  {
    // -1 is Adapter.IGNORE_ITEM_VIEW_TYPE, so ListView keeps no scrap views for article rows and
    // passes a null convertView for them, while the header (type 0) can be reused.
    return position == 0 ? 0 : -1;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    int viewType = getItemViewType(position);
    DetailViewHolder headerHolder;
    ArticleItemHolder articleHolder;

    // A new row gets a holder stored as its tag; a reused one only reads its tag back, which works
    // because a reused view has the same type as the position.
    if (convertView == null)
    {
      switch (viewType)
      {
      case -1:
        // Inflating with the parent but without attaching gives the row its layout params from the
        // list while leaving attachment to the list view.
        convertView = this.inflater.inflate(R.layout.article_simple_item, parent, false);
        articleHolder = new ArticleItemHolder(this, convertView);
        convertView.setTag(articleHolder);
        headerHolder = null;
        break;
      case 0:
        convertView = this.inflater.inflate(R.layout.people_layout, parent, false);
        headerHolder = new DetailViewHolder(convertView);
        convertView.setTag(headerHolder);
        articleHolder = null;
        break;
      default:
        articleHolder = null;
        headerHolder = null;
        break;
      }
    }
    else
    {
      switch (viewType)
      {
      case -1:
        articleHolder = (ArticleItemHolder)convertView.getTag();
        headerHolder = null;
        break;
      case 0:
        headerHolder = (DetailViewHolder)convertView.getTag();
        articleHolder = null;
        break;
      default:
        headerHolder = null;
        articleHolder = null;
        break;
      }
    }

    switch (viewType)
    {
    case -1:
      // Position 0 is the header, so article rows are shifted by one: position 3 shows the article
      // at index 2.
      Article article = (Article)this.articles.get(position - 1);
      int likeCount = article.getLikeCount();
      int caiCount = article.getCaiCount();
      articleHolder.contentText.setText(article.getContent());
      articleHolder.divider.setVisibility(View.GONE);
      articleHolder.likeCountText.setText(String.valueOf(likeCount));
      articleHolder.caiCountText.setText(String.valueOf(caiCount));
      articleHolder.commentCountText.setText(String.valueOf(article.getCommentCount()));
      articleHolder.authorText.setText(String.valueOf(article.getAuthor()));
      // getStatus must not return null, since equals is called on it.
      String status = article.getStatus();
      // Each known status label (under review, featured, personal exclusive) gets its own
      // background and is shown; any other status hides the label.
      if (status.equals("审核中"))
      {
        articleHolder.statusText.setTextColor(Color.WHITE);
        articleHolder.statusText.setVisibility(View.VISIBLE);
        articleHolder.statusText.setBackgroundResource(R.drawable.shenhe);
        articleHolder.statusText.setText(article.getStatus());
      }
      else if (status.equals("精选"))
      {
        articleHolder.statusText.setTextColor(Color.WHITE);
        articleHolder.statusText.setVisibility(View.VISIBLE);
        articleHolder.statusText.setBackgroundResource(R.drawable.jingxuan);
        articleHolder.statusText.setText(article.getStatus());
      }
      else if (status.equals("个人专属"))
      {
        // This label uses black text, the other two white.
        articleHolder.statusText.setVisibility(View.VISIBLE);
        articleHolder.statusText.setTextColor(Color.BLACK);
        articleHolder.statusText.setBackgroundResource(R.drawable.zhuanshu);
        articleHolder.statusText.setText(article.getStatus());
      }
      else
      {
        articleHolder.statusText.setVisibility(View.GONE);
      }

      // No loading happens here: only a bitmap already held by the article is shown, else
      // default_face.
      if (article.smallPicBitmap != null)
      {
        articleHolder.pictureView.setImageBitmap(UIUtil.roundImage(8.0F, article.smallPicBitmap));
      }
      else
      {
        articleHolder.pictureView.setImageResource(R.drawable.default_face);
      }
      return convertView;
    case 0:
      if (this.people.bitmap != null)
      {
        headerHolder.headImage.setImageBitmap(UIUtil.roundImage(8.0F, this.people.bitmap));
      }
      else
      {
        headerHolder.headImage.setImageResource(R.drawable.default_face);
      }
      // Visitor's view: the message entry and favorites count are hidden, and follow and
      // send-message buttons are shown.
      if (!this.isMyCenter)
      {
        headerHolder.messageButton.setVisibility(View.GONE);
        headerHolder.followButton.setVisibility(View.VISIBLE);
        // The follow button shows "followed" with gray text or "follow" with white text, matching
        // the state FocusClickListener reads on click.
        if (this.people.isFocused())
        {
          headerHolder.followButton.setText("已关注");
          headerHolder.followButton.setTextColor(ApplicationContext.mContext.getResources().getColor(R.color.gray_4));
          headerHolder.followButton.setBackgroundResource(R.drawable.focused_selector);
        }
        else
        {
          headerHolder.followButton.setText("加关注");
          headerHolder.followButton.setTextColor(ApplicationContext.mContext.getResources().getColor(R.color.white));
          headerHolder.followButton.setBackgroundResource(R.drawable.focus_selector);
        }
        // A new listener is set on every bind, replacing the one the reused header had.
        headerHolder.followButton.setOnClickListener(new FocusClickListener(this));
        headerHolder.sendMessageButton.setVisibility(View.VISIBLE);
        headerHolder.sendMessageButton.setOnClickListener(new SendMessageClickListener(this));
        headerHolder.favoritesText.setVisibility(View.GONE);
      }
      else
      {
        // The head image is kept in a field so setHeadImg can change it later without rebinding
        // the whole header.
        headerHolder.headImage.setOnClickListener(new HeadImageClickListener(this));
        this.headImage = headerHolder.headImage;
        headerHolder.favoritesText.setVisibility(View.VISIBLE);
        // The count sits above the label on two lines: 5 favorites give "5\n收藏".
        headerHolder.favoritesText.setText(new StringBuilder(String.valueOf(this.people.getEnjoys())).append("\n" + "收藏").toString());
        if (this.people.getEnjoys() != 0) {
          headerHolder.favoritesText.setOnClickListener(new FavoritesClickListener(this));
        }
        // Counts of zero or less hide the new-message number.
        int newMessages = this.people.getNewMessages();
        if ((newMessages > 0) && (this.isMyCenter))
        {
          headerHolder.newMessageText.setText(String.valueOf(newMessages));
          headerHolder.newMessageText.setVisibility(View.VISIBLE);
        }
        else
        {
          headerHolder.newMessageText.setVisibility(View.GONE);
        }
        // The tag lets MessageClickListener find this view through listView.findViewWithTag and
        // hide it.
        headerHolder.newMessageText.setTag("msg_new");
        headerHolder.messageButton.setVisibility(View.VISIBLE);
        headerHolder.messageButton.setOnClickListener(new MessageClickListener(this));
        // Signed out: coins and messages are hidden and the login hint is shown with its button
        // opening LoginActivity; signed in: the reverse, and the login button's listener is
        // cleared.
        if (ApplicationContext.user == null)
        {
          headerHolder.coinsText.setVisibility(View.GONE);
          headerHolder.messageButton.setVisibility(View.GONE);
          headerHolder.loginHintView.setVisibility(View.VISIBLE);
          headerHolder.loginButton.setOnClickListener(new LoginClickListener(this));
        }
        else
        {
          headerHolder.coinsText.setVisibility(View.VISIBLE);
          headerHolder.messageButton.setVisibility(View.VISIBLE);
          headerHolder.loginHintView.setVisibility(View.GONE);
          headerHolder.loginButton.setOnClickListener(null);
        }
      }
      // String.valueOf turns a null name into the text "null" instead of failing.
      headerHolder.nameText.setText(String.valueOf(this.people.getName()));
      headerHolder.coinsText.setText(String.valueOf(this.people.getCoins()));
      // Set in both views, so visitors and owners can both open the person's details.
      headerHolder.detailButton.setOnClickListener(new PeopleDetailClickListener(this));
      // Same two-line layout as favorites: 12 follows give "12\n关注".
      headerHolder.focusText.setText(new StringBuilder(String.valueOf(this.people.getForcus())).append("\n" + "关注").toString());
      if (this.people.getForcus() != 0) {
        headerHolder.focusText.setOnClickListener(new FollowersClickListener(this));
      }
      headerHolder.fansText.setText(new StringBuilder(String.valueOf(this.people.getFollows())).append("\n" + "粉丝").toString());
      // The new-fans badge shows only in the owner's center with at least one new follower, and
      // its tag lets FansClickListener hide it.
      if ((this.people.getNewFollowers() > 0) && (this.isMyCenter)) {
        headerHolder.newFansView.setVisibility(View.VISIBLE);
      }else {
        headerHolder.newFansView.setVisibility(View.GONE);
      }
      headerHolder.newFansView.setTag("funs_new");
      // The fan list opens only for a non-zero fan count.
      if (this.people.getFollows() != 0) {
        headerHolder.fansText.setOnClickListener(new FansClickListener(this));
      }
      break;
    default:
      break;
    }
    // Reached by the header case and by any unexpected type, which returns the view unbound.
    return convertView;

  }

  @Override
  public final int getViewTypeCount()
  {
    // Two types are declared; getItemViewType returns 0 for the header and the ignore value -1 for
    // articles.
    return 2;
  }

  /**
   * Replaces the person and article list, then notifyDataSetChanged makes the list call getView
   * again; the footer is left as it is.
   */
  public final void resetData(PeopleCenter people)
  {
    this.people = people;
    this.articles = people.getArticleList();
    notifyDataSetChanged();
  }

  public final void setHeadImg(Drawable drawable) {
    // Does nothing until the header has been bound in the owner's view.
    if (this.headImage != null)
      this.headImage.setImageDrawable(drawable);
  }
}
