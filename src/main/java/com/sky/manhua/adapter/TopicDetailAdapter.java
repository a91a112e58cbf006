/*
 * Feeds a topic detail list. Position 0 shows the topic header (avatar, name, works and follower
 * counts, follow button), and each later position shows one article from the topic's list. Header
 * buttons hand off to FunsClickListener2, TopicDetailClickListener and FollowClickListener, which
 * read the package fields topic, jokePoint, context and following; FollowCallback2 writes
 * following back and calls notifyDataSetChanged. The constructor also sets up one hidden footer on
 * the list, and resetTopic swaps in new topic data without replacing the article list.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.Topic;
import com.sky.manhua.entity.UserAccount;

import java.util.List;

/**
 * 专题详情列表适配器
 */
public final class TopicDetailAdapter extends BaseAdapter {

	/**
	 * 专题实体类
	 */
	Topic topic;

	/**
	 * Taken from the topic at construction and not replaced by resetTopic; row i (i ≥ 1) shows
	 * element i - 1.
	 */
	private List articles;

	/**
	 * 用户实体类
	 */
	JokePoint jokePoint;

	private LayoutInflater inflater;

	/**
	 * 用户是否关注了该专题
	 */
	boolean following = false;

	/**
	 * 环境
	 */
	Activity context;

	/**
	 * 当前用户
	 */
	static UserAccount currentUser;

	/**
	 * Default 100. FunsClickListener2 ignores clicks when type is 100, and FollowClickListener
	 * acts only on -1 (series) and 1 (meme).
	 */
	private int type = 100;
	/**
	 * The list this adapter serves; here it is used only to manage its footer.
	 */
	private ListView listView;

	/**
	 * The topic must carry a non-null article list and jokePoint, because getCount and this
	 * constructor dereference both.
	 */
	public TopicDetailAdapter(Activity context, ListView list, Topic topic,
			int type) {
		this.context = context;
		this.articles = topic.getArticleList();
		this.topic = topic;
		this.type = type;
		this.listView = list;
		jokePoint = topic.getJokePoint();
		// A getForcus value of 0 counts as already following; any other value shows the button as
		// not followed.
		following = jokePoint.getForcus() == 0 ? true : false;
		inflater = (LayoutInflater) ApplicationContext.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addFoot();
	}

	/**
	 * When the list already has footer views, the footer tagged footview is reused; otherwise one
	 * is inflated and added, so the same list does not collect one footer per adapter. Either way
	 * the footer is hidden and reset to the load-more text with its spinner visible.
	 */
	public void addFoot() {
		View foot;
		if (listView.getFooterViewsCount() == 0) {
			foot = inflater.inflate(R.layout.comment_list_view_foot, null);
			foot.setTag("footview");
			listView.addFooterView(foot);
		} else {
			foot = listView.findViewWithTag("footview");
		}
		foot.setVisibility(View.GONE);
		((TextView) foot.findViewById(R.id.footer_text)).setText(listView.getContext().getString(R.string.auto_load_more));
		foot.findViewById(R.id.footer_progress).setVisibility(View.VISIBLE);
	}

	@Override
	public int getCount() {
		// One extra slot for the header: 5 articles give 6 rows, with the header at 0 and the
		// articles at 1 to 5.
		return articles.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// 0 marks the header and -1 marks every article row; getView branches on these two values
		// only.
		if (position == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ArticleViewHolder3 articleViewHolder = null;
		TopicViewHolder viewHolder = null;
		int itemViewType = getItemViewType(position);
		// A recycled view is cast to the holder type of its row kind, so views must be reused only
		// between rows of the same kind.
		if (convertView == null) {
			switch (itemViewType) {
			case -1: {
				view = inflater.inflate(R.layout.article_listview_item, parent,
						false);
				articleViewHolder = new ArticleViewHolder3(this, view);
				view.setTag(articleViewHolder);
				break;
			}
			case 0: {
				view = inflater.inflate(R.layout.topic_detail_top, parent,
						false);
				viewHolder = new TopicViewHolder(view);
				view.setTag(viewHolder);
				break;
			}
			}
		} else {
			view = convertView;
			switch (itemViewType) {
			case -1: {
				articleViewHolder = (ArticleViewHolder3) view.getTag();
				break;
			}
			case 0: {
				viewHolder = (TopicViewHolder) view.getTag();
				break;
			}
			}
		}
		switch (itemViewType) {
		case 0: {
			// The same type value goes to both the followers button and the follow button, and
			// each listener acts only on the values it handles.
			int currentType = type;
			// The -s1 suffix is added both to the URL passed to loadRoundBitmap and to the string
			// from which AppUtils.stringReplace derives the tag, using the given pattern and an
			// underscore.
			String pictureTag = AppUtils.stringReplace(jokePoint.getPicUrl()
					+ "-s1", "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
			ImageLoader.getInstance().loadRoundBitmap(viewHolder.avatar,
					jokePoint.getPicUrl() + "-s1", pictureTag,
					R.drawable.ic_default_face, 135, 8.0F);
			viewHolder.name.setText(jokePoint.getGroupName());
			viewHolder.info.setText(topic.getWorks() + "\n神作");
			viewHolder.rewardButton.setText(topic.getFuns() + "\n粉丝");
			// New listeners are attached on every bind, so a recycled header always acts on the
			// current adapter fields.
			viewHolder.rewardButton.setOnClickListener(new FunsClickListener2(
					this, currentType));
			viewHolder.favButton
					.setOnClickListener(new TopicDetailClickListener(this));
			// following is updated by FollowCallback2 and resetTopic, and this branch redraws the
			// button from it on each refresh.
			if (following) {
				viewHolder.followButton.setText("已关注");
				viewHolder.followButton
						.setBackgroundResource(R.drawable.btn_gray);
			} else {
				viewHolder.followButton.setText("加关注");
				viewHolder.followButton
						.setBackgroundResource(R.drawable.btn_orange);
			}
			viewHolder.followButton.setOnClickListener(new FollowClickListener(
					this, currentType));
			break;
		}
		case -1: {
			// Article rows are shifted by one for the header: position 3 reads index 2.
			Article article = (Article) articles.get(position - 1);
			int likeCount = article.getLikeCount();
			int caiCount = article.getCaiCount();
			String title = jokePoint.getGroupName();
			// One ideographic space per character of the group name, then a dash, so the content
			// line starts with a blank run as wide as the title: a three-character name gives
			// three full-width spaces plus -.
			int blankNum = title.length();
			StringBuffer spaceStr = new StringBuffer();
			for (int i = 0; i < blankNum; i++) {
				spaceStr.append("\u3000");
			}
			spaceStr.append("-");
			articleViewHolder.title.setText(title);
			articleViewHolder.content.setText(spaceStr.toString()
					+ article.getContent());
			articleViewHolder.divider.setVisibility(View.GONE);
			// Appending "" turns the int into text; passing the int itself to setText would be
			// read as a string resource id.
			articleViewHolder.likeCountView.setText(likeCount + "");
			articleViewHolder.caiCountView.setText(caiCount + "");
			articleViewHolder.commentCountView.setText(article
					.getCommentCount() + "");
			articleViewHolder.authorName.setText(article.getAuthor() + "");
			// The article tag is derived the same way as the header tag, but from the unsuffixed
			// small picture URL.
			String pictureTag = AppUtils.stringReplace(
					article.getSmallPicUrl(), "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
			ImageLoader.getInstance().loadBitmap(articleViewHolder.picture,
					article.getSmallPicUrl(), pictureTag,
					R.drawable.ic_default_face, 100);
			break;
		}
		}
		return view;
	}

	/**
	 * Only topic, jokePoint and following change here; the caller must call notifyDataSetChanged
	 * for the header to show the new data.
	 */
	public void resetTopic(Topic topic) {
		this.topic = topic;
		this.jokePoint = this.topic.getJokePoint();
		this.following = jokePoint.getForcus() == 0 ? true : false;
	}
}
