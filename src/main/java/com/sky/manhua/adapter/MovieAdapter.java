/*
 * Binds Article objects to rows showing the author, time, text, a scaled picture, vote, comment
 * and reward counts, and a favourite label. Each row's clickable parts get listeners that hold the
 * adapter, the article and its position. Pictures come from ImageLoader2, and loadingMap keeps one
 * request per URL until a drawable comes back. At construction, bookmark ids are read from
 * DbManager into the static markIds list; FavoriteClickListener updates that list and getView
 * reads it to draw each label. The constructor also attaches the hidden load-more footer to the
 * ListView.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.telrivo.naocanduihua.UserDetailActivity;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MovieAdapter extends BaseAdapter {

	public static String GACategory = "MoviesAdapter";
	public static String GAAction = "点击事件";
	/**
	 * Action codes passed to ArticleActionListener2 and appended to the article id to build view
	 * tags; for example, id 37 with DING_TAG gives the tag "372".
	 */
	public final static int CAI_TAG = 1;
	public final static int DING_TAG = 2;
	public final static int MORE_TAG = 3;
	public final static int COMMENT_TAG = 5;
	public final static int REWARD_TAG = 6;
	public final static int ANIM = 7;
	public final static int BUYPUBLISH_TAG = 8;
	public final static int USER_DETAIL = 9;
	/*
	 * 用户名
	 */
	public final static int USERNAME_TAG = 0;

	public static final String LOAD_PROGRESS_TAG = "load_progress_layout";
	public static final String PROGRESS_TAG = "progress";
	// 热点评论key
	public static final String COMMENT_KEY = "popular.comment.key";
	private ArrayList articles;
	private ArrayList bookmarks;
	private LayoutInflater inflater;
	ListView listView;
	Activity activity;
	Context context;
	public static final int GANHUO_ACTIVIty = 1;
	public static final int WORKDETAIL_ACTIVITY = 2;
	/**
	 * URLs with an image request in flight, each mapped to the id of the article that started it.
	 */
	Map loadingMap;
	public DataLoader dataLoader;
	/**
	 * Shared by all MovieAdapter instances and by FavoriteClickListener; each new adapter replaces
	 * it with a fresh list read from the database.
	 */
	public static ArrayList markIds;
	/**
	 * getView sets this to the id of the article it just bound, so it holds the most recently
	 * bound row, not a selected one.
	 */
	public static int currentReadId = 0;

	public MovieAdapter(Activity activity, ListView listView, ArrayList articles) {
		this.activity = activity;
		this.listView = listView;
		this.articles = articles;
		context = ApplicationContext.mContext;
		loadingMap = new HashMap();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.dataLoader = new DataLoader();
		// addFoot runs after inflater and listView are set, and markIds is created before
		// loadBookmarks clears and fills it.
		addFoot();
		markIds = new ArrayList();
		loadBookmarks();
	}

	private void loadBookmarks() {
		markIds.clear();
		bookmarks = DbManager.getBookMarks();
		// A null or empty bookmark list leaves markIds empty.
		if (bookmarks != null && bookmarks.size() > 0) {
			for (int i = 0; i < bookmarks.size(); i++) {
				int id = ((Bookmark) bookmarks.get(i)).getId();
				markIds.add(id);
			}
		}
	}

	// 打开用户详情
	void openUserDetail(int uid, String uname) {
		Intent intent = new Intent(activity, UserDetailActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("uname", uname);
		activity.startActivity(intent);
	}

	/**
	 * Static so FavoriteClickListener can call it through the class name; returns DbManager's
	 * success flag.
	 */
	static boolean deleteMark(int id) {
		return DbManager.deleteMark(ApplicationContext.mContext, id);
	}

	// 书签已存在时也返回true
	boolean addMark(Article article) {
		boolean success;
		if (DbManager.isExistbookMark(article.getId())) {
			AppUtils.showToast(context, context.getResources()
					.getString(R.string.mark_success), 0);
			success = true;
		} else {
			// A new bookmark is named from the current time and stamped with
			// System.currentTimeMillis, and the toast reports the result of the save.
			final String ServerTime = AppUtils.getCurrentTime();

			Bookmark mark = new Bookmark();
			mark.setId(article.getId());
			mark.setMarkName(ServerTime + "的浏览位置");
			long currentTime = System.currentTimeMillis();
			mark.setMarkTime(currentTime);
			success = DbManager.saveBookMark(mark);
			if (success) {
				AppUtils.showToast(context, context.getResources()
						.getString(R.string.mark_success), 0);
			} else {
				AppUtils.showToast(context, context.getResources()
						.getString(R.string.mark_fail), 0);
			}
		}
		return success;
	}

	public void addFoot() {
		View view;
		if (listView.getFooterViewsCount() == 0) {
			view = inflater.inflate(R.layout.listview_footview, null);
			view.setTag("footview");
			listView.addFooterView(view);
		} else {
			view = listView.findViewWithTag("footview");
		}
		view.setVisibility(View.GONE);
		TextView tv = (TextView) (view.findViewById(R.id.footview_text));
		tv.setText(listView.getContext().getString(R.string.load_more));
		view.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
	}

	public int getCount() {
		// A null list gives zero rows.
		if (articles != null && articles.size() > 0) {
			return articles.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ArticleViewHolder4 holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.movies_item, null);
			holder = new ArticleViewHolder4(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder4) convertView.getTag();
		}
		final Article article = (Article) articles.get(position);
		currentReadId = article.getId();
		final int likeCount = article.getLikeCount();
		final int caiCount = article.getCaiCount();
		holder.titleText.setText(article.getAuthor());
		// Authors with a uid get a different name colour; AuthorClickListener3 likewise opens a
		// profile only for a non-zero uid.
		if (article.getUid() != 0) {
			holder.titleText.setTextColor(Color.parseColor("#067bb1"));
		}else {
			holder.titleText.setTextColor(Color.parseColor("#8B8378"));
		}
		holder.timeText.setText(AppUtils.formatTime(article.getTime()));
		holder.authorText.setText(article.getContent());
		holder.topLayout.setOnClickListener(new AuthorClickListener3(this, article));
		// 顶数量
		holder.commentCountText.setText("" + likeCount);
		// These fields show something other than their names say: commentCountText holds the like
		// count, likeCountText the cai count and caiCountText the comment count.
		holder.commentCountText.setTag(currentReadId+""+DING_TAG);
		// 踩数量
		holder.likeCountText.setText("" + caiCount);
		holder.likeCountText.setTag(currentReadId+""+CAI_TAG);
		// 评论数量
		holder.caiCountText.setText("" + article.getCommentCount());
		// Tags built from the picture URL let these views be found later with findViewWithTag, as
		// the load layout is below; the progress bar's tag also includes the position.
		holder.progressBar.setTag(article.getPicUrl() + position + PROGRESS_TAG);
		holder.progressBar.setProgress(1);
		holder.bottomLayout.setTag(article.getPicUrl() + LOAD_PROGRESS_TAG);
		holder.bottomLayout.setVisibility(View.VISIBLE);
		holder.contentLayout.setVisibility(View.VISIBLE);
		ImageView avatarImage = holder.avatarImage;
		// 设置图片的宽高
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				(ApplicationContext.dWidth - 20)
				, (int) ((float) article.getImageHeight() / article
								.getImageWidth() * (ApplicationContext.dWidth - 20)));
		// The picture is drawn at screen width minus 20 with the image's aspect ratio kept: with
		// dWidth 720 and a 400 by 300 image it becomes 700 by 525.
		lParams.gravity = Gravity.CENTER;
		avatarImage.setLayoutParams(lParams);
				
		final String avatarURL = article.getPicUrl();
		final int articleId = currentReadId;
		final ImageView imageView = avatarImage;
		// Tagging the ImageView with its URL records which picture this view now shows.
		imageView.setTag(avatarURL);
		// A pending URL gets a transparent placeholder instead of a second request. A drawable
		// returned at once ends the pending entry and hides this row's progress layout.
		if (!loadingMap.containsKey(avatarURL)) {
			loadingMap.put(avatarURL, articleId);
			Drawable drawable = ImageLoader2.getInstance().loadDrawable(avatarURL,
							articleId, new ImageCallback(this, position));
			if (drawable != null) {
				loadingMap.remove(avatarURL);
				imageView.setImageDrawable(drawable);
				holder.bottomLayout.setVisibility(View.GONE);
				// 隐藏progress布局
				RelativeLayout loadLayout = (RelativeLayout) listView
						.findViewWithTag(avatarURL
								+ LOAD_PROGRESS_TAG);
				if (loadLayout != null) {
					loadLayout.setVisibility(View.GONE);
				}
				// Clears the callback that the ImageView registered on the drawable when it was
				// set.
				drawable.setCallback(null);
			} else {
				// A recycled view's old picture is replaced with a transparent placeholder while
				// the request runs.
				imageView.setImageResource(android.R.color.transparent);
			}
		} else {
			imageView.setImageResource(android.R.color.transparent);
		}
		// 播放视频
		holder.moreButton.setOnClickListener(new VideoClickListener(this));
		if (article.faceBitmap != null) {
			holder.thumbImage.setImageBitmap(UIUtil.roundImage(8,
					article.faceBitmap));
		} else {
			holder.thumbImage.setImageResource(R.drawable.user_icon_a);
		}

		holder.actionButton.setText(article.getRewardCount() + "");
		holder.actionButton.setTag(currentReadId+""+REWARD_TAG);
		// Listeners are recreated on each bind, so a recycled view always acts on the article it
		// now shows.
		holder.actionButton.setOnClickListener(new ArticleActionListener2(this,article, REWARD_TAG, position));
		holder.commentCountText.setOnClickListener(new ArticleActionListener2(this,article, DING_TAG, position));
		holder.likeCountText.setOnClickListener(new ArticleActionListener2(this,article, CAI_TAG, position));
		holder.caiCountText.setOnClickListener(new ArticleActionListener2(this,article, COMMENT_TAG, position));
		holder.nameText.setOnClickListener(new ArticleActionListener2(this,article, MORE_TAG, position));
		holder.replyText.setVisibility(View.VISIBLE);
		// markIds holds Integer values, so the int id is boxed and matched by value.
		if (markIds.contains(currentReadId)) {
			holder.replyText.setTextColor(Color.parseColor("#637aac"));
			holder.replyText.setText("已收藏");
		} else {
			holder.replyText.setTextColor(Color.parseColor("#808080"));
			holder.replyText.setText("收藏");
		}
		holder.replyText.setOnClickListener(new FavoriteClickListener(this,
				holder, article));
		// Pending or private articles hide the reward button.
		if ("pending".equals(article.getState())
				|| "private".equals(article.getState())) {
			holder.actionButton.setVisibility(View.GONE);
		} else {
			holder.actionButton.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void setInfos(ArrayList data) {
		// Does not call notifyDataSetChanged, so the rows change only on the next refresh.
		articles = data;
	}
}
