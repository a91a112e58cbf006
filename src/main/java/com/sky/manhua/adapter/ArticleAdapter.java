/*
 * Backs a ListView with a raw ArrayList of Article items. The constructor adds a hidden footer and
 * loads the bookmarked ids from DbManager into the static markIds list. getView binds each row
 * through an ArticleViewHolder2 and tags views with strings built from the article id, the action
 * code or the picture URL. The listeners and ImageLoadCallback use these tags to find the views
 * again with findViewWithTag. Images load through ImageLoader2, and pendingImages keeps a URL from
 * being requested again until its load finishes.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.sky.manhua.b.DbManager;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ArticleAdapter extends BaseAdapter {
	public static final int ANIM = 7;
	/**
	 * Action codes 1, 2, 3, 5, 6 and 9 are the cases that ArticleActionListener switches on, and
	 * they are also appended to view tags, so they must stay distinct from each other.
	 */
	public static final int USERNAME_TAG = 0;
	public static final int CAI_TAG = 1;
	public static final int DING_TAG = 2;
	public static final int GANHUO_ACTIVIty = 1;// 由干货过来
	public static final int WORKDETAIL_ACTIVITY = 2;// 由作品详情过来
	public static final int MORE_TAG = 3;
	public static final int BUYPUBLISH_TAG = 8;// 购买发布
	/**
	 * Maps a picture URL to the article id whose load is in progress. An entry is removed when the
	 * loader returns a drawable at once, or when ImageLoadCallback.imageLoaded runs.
	 */
	Map<String, Object>  pendingImages;// 保存还未读取完毕的图片
	public static final String LOAD_PROGRESS_TAG = "load_progress_layout";
	public static final String PROGRESS_TAG = "progress";
	private ArrayList articles;
	Context context;
	Activity activity;
	ListView listView;
	private LayoutInflater inflater;
	public DataLoader dataLoader;
	public static final int COMMENT_TAG = 5;
	public static final int REWARD_TAG = 6;
	public static final String COMMENT_KEY = "popular.comment.key";
	public static final int USER_DETAIL = 9;// 用户详情

	public static String GACategory = "NewestAdapter";
	public static String GAAction = "点击事件";

	/**
	 * Static and overwritten on every getView call, so it holds only the id of the row bound most
	 * recently. getView uses it to build that row's tags.
	 */
	public static int currentReadId = 0;
	private ArrayList bookmarks;
	/**
	 * Static, so it is shared by all adapter instances and reset by each constructor.
	 * CollectClickListener adds ids to it and removes ids from it.
	 */
	public static ArrayList markIds;

	public ArticleAdapter(Activity activity, ListView listView, ArrayList datas) {
		this.activity = activity;
		this.listView = listView;
		this.context = ApplicationContext.mContext;
		articles = datas;
		pendingImages = new HashMap<String, Object>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataLoader = new DataLoader();
		// addFoot needs the inflater, so it must run after the inflater is assigned.
		addFoot();// 添加footer
		// markIds must exist before loadBookmarks clears and fills it.
		markIds = new ArrayList<Integer>();
		loadBookmarks();
	}

	/**
	 * 加载收藏数据
	 */
	private void loadBookmarks() {
		// 加载数据库所有收藏的id
		markIds.clear();
		bookmarks = DbManager.getBookMarks();// 查询所有的bookmark
		// A null or empty result leaves markIds empty.
		if (bookmarks != null && bookmarks.size() > 0) {
			for (int i = 0; i < bookmarks.size(); i++) {
				int id = ((Bookmark) bookmarks.get(i)).getId();
				markIds.add(Integer.valueOf(id));
			}
		}

	}

	public void addFoot() {
		View v = null;
		// An existing footer is reused and found by its tag, so building a second adapter on the
		// same ListView does not add another footer.
		if (listView.getFooterViewsCount() == 0) {
			v = inflater.inflate(R.layout.holder, null);
			v.setTag("footview");
			listView.addFooterView(v);
		} else {
			v = listView.findViewWithTag("footview");
		}
		v.setVisibility(View.GONE);

		TextView text = ((TextView) v.findViewById(R.id.footer_text));
		text.setText(listView.getContext().getString(R.string.entertainment));
		v.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		if (articles != null && articles.size() > 0) {
			return articles.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder2 holder = null;
		// Only a new row is inflated and given a holder. A recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_item, null);
			holder = new ArticleViewHolder2(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder2) convertView.getTag();
		}
		Article article = (Article) articles.get(position);
		currentReadId = article.getId();
		final int likeCount = article.getLikeCount();
		final int caiCount = article.getCaiCount();
		holder.author.setText(article.getAuthor());
		// A uid of 0 gets the grey name, and AuthorClickListener ignores clicks on it.
		if (article.getUid() != 0) {
			holder.author.setTextColor(Color.parseColor("#067bb1"));
		} else {
			holder.author.setTextColor(Color.parseColor("#8B8378"));
		}
		holder.time.setText(AppUtils.formatTime(article.getTime()));
		holder.content.setText(article.getContent());
		holder.authorLayout.setOnClickListener(new AuthorClickListener(this, article));

		holder.likeCount.setText(likeCount + "");
		// These tags must match the ones ArticleActionListener builds to refresh the counts.
		holder.likeCount.setTag(currentReadId + "" + DING_TAG);
		holder.caiCount.setText(caiCount + "");
		holder.caiCount.setTag(currentReadId + "" + CAI_TAG);
		holder.commentCount.setText(article.getCommentCount() + "");
		// The tag includes the position, which ImageLoadCallback also keeps so that onUpdate can
		// find this bar.
		holder.progressBar.setTag(article.getPicUrl() + position + PROGRESS_TAG);
		holder.progressBar.setProgress(1);
		// ImageLoadCallback hides this layout by looking it up with the URL plus
		// LOAD_PROGRESS_TAG.
		holder.loadingLayout.setTag(article.getPicUrl() + LOAD_PROGRESS_TAG);
		holder.loadingLayout.setVisibility(View.VISIBLE);

		// 根据当前屏幕的宽度，设置imageview的宽和高
		float scale =  article.getImageHeight() / (float) article.getImageWidth();
		int wid = ApplicationContext.dWidth - 20;
		int heig = (int) (wid * scale);
		LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(wid, heig);
		pa.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		holder.picture.setLayoutParams(pa);

		final ImageView pi = holder.picture;
		final String key = article.getPicUrl();
		final int articleId = currentReadId;
		// The URL tag lets the callback find this ImageView. A recycled row gets the new URL, so a
		// late callback for the old URL no longer matches it.
		pi.setTag(key);
		// If the URL is already loading, the image stays transparent until the callback sets it.
		if (!pendingImages.containsKey(key)) {
			pendingImages.put(key, articleId);
			Drawable drawable = ImageLoader2.getInstance().loadDrawable(key, articleId, new ImageLoadCallback(this, position));
			// A non-null result was returned right away, so the entry is removed and the image is
			// shown now.
			if (drawable != null) {
				pendingImages.remove(key);
				pi.setImageDrawable(drawable);
				holder.loadingLayout.setVisibility(View.GONE);
				// This finds the first view in the list with this tag, which may be another row
				// that shows the same URL.
				RelativeLayout layLayout = (RelativeLayout) listView.findViewWithTag(key + LOAD_PROGRESS_TAG);
				if (layLayout != null) {
					layLayout.setVisibility(View.GONE);
				}
				drawable.setCallback(null);
			} else {
				// A null result means the image is loading, and ImageLoadCallback will set it
				// later.
				pi.setImageResource(android.R.color.transparent);
			}
		} else {
			pi.setImageResource(android.R.color.transparent);
		}
		
		if (article.faceBitmap != null) {
			holder.avatar.setImageBitmap(UIUtil.roundImage(8, article.faceBitmap));
		} else {
			holder.avatar.setImageResource(R.drawable.side_bar_portrait);
		}

		// 打赏
		holder.rewardButton.setText(article.getRewardCount() + "");
		holder.rewardButton.setTag(currentReadId + "" + REWARD_TAG);
		// New listeners are created on every bind, so each one holds the Article that the row
		// shows now.
		holder.rewardButton.setOnClickListener(new ArticleActionListener(this, article, ArticleAdapter.REWARD_TAG, position));

		holder.likeCount.setOnClickListener(new ArticleActionListener(this, article, DING_TAG, position));

		holder.caiCount.setOnClickListener(new ArticleActionListener(this, article, CAI_TAG, position));

		holder.commentCount.setOnClickListener(new ArticleActionListener(this, article, COMMENT_TAG, position));

		holder.shareButton.setOnClickListener(new ArticleActionListener(this, article, MORE_TAG, position));

		holder.collectText.setVisibility(View.VISIBLE);
		// The int is boxed to Integer, so contains compares by value.
		if (markIds.contains(currentReadId)) {
			holder.collectText.setTextColor(Color.parseColor("#637aac"));
			holder.collectText.setText("已收藏");
		} else {
			holder.collectText.setTextColor(Color.parseColor("#808080"));
			holder.collectText.setText("收藏");
		}
		holder.collectText.setOnClickListener(new CollectClickListener(this, holder, article));
		// 审核中的糗事无法赞赏
		if ("pending".equals(article.getState()) || "private".equals(article.getState())) {
			holder.rewardButton.setVisibility(View.GONE);
		} else {
			holder.rewardButton.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Only replaces the list. This method does not refresh the ListView.
	 */
	public void setInfos(ArrayList data) {
		articles = data;
	}

}
