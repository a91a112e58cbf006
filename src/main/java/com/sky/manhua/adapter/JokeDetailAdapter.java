/*
 * Backs a detail-screen ListView in which position 0 is a header row for one article, and
 * positions 1 to n hold its comments, so comment i sits at position i+1. The header shows the
 * cover, author, counts, bookmark label and rewarder grid. The listener classes keep a reference
 * to this adapter and read its package-private fields (activity, article, joke, rewards,
 * commentImage) to start activities. BookMarkClickListener also edits the static markIds list and
 * calls notifyDataSetChanged. Voice comments go through playRecord, which stores the playing path
 * and comment index that getView uses to mark the playing row; releasePlayer clears them.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.SystemMediaPlayer;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Bookmark;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.JokeDetail;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.PageLink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class JokeDetailAdapter extends BaseAdapter {

	/**
	 * Raw list of Comment objects. reSetList and setComments replace it, and getCount adds one row
	 * for the header.
	 */
	ArrayList comments;
	View headView;
	JokePoint joke;
	LayoutInflater inflater;
	Activity activity;
	private int displayType;
	public static String GACategory = "CommentAdapter";
	public static String GAAction= "点击事件";
	ImageView commentImage;
	public final static String TOPIC_KEY = "topic.key";
	/**
	 * COMM (0) is the view type of the header row and JOKE (-1) that of every comment row, as
	 * returned by getItemViewType.
	 */
	public static final int COMM = 0;
	public static final int JOKE = -1;
	public static final int PEOPLE = 1;
	public static final int ANIM = 7;
	/**
	 * Action codes appended to the article id to tag the header's action views. For example,
	 * article 123 with DING_TAG gives the tag "1232".
	 */
	public static final int CAI_TAG = 1;
	public static final int DING_TAG = 2;
	public static final int MORE_TAG = 3;
	public static final int REWARD_TAG = 6;
	public static final int  COMMENT_TAG =5;
	public static final int BUYPUBLISH_TAG =8;
	public static final int DERIER_DETAIL = 9;
	public static final int USERNAME_TAG =0;
	public static final String PROGRESS_TAG ="progress";
	ListView listView;
	/**
	 * Cover urls whose load is still pending, mapped to the article id. While a url is here,
	 * getView shows a transparent cover instead of requesting it again.
	 */
	Map loadingPictures;
	Article article;
	/**
	 * Face id to image url, built from the PageLink list; it stays null when the constructor got
	 * no list.
	 */
	Map faceUrls;
	/**
	 * Number of rewarder avatars that fit in one grid row. On a 480-wide display, (480 - 45) / 85
	 * gives 5 after integer division.
	 */
	int columnCount = (int)(ApplicationContext.dWidth - 30 * 1.5)/85;
	ArrayList rewards;
	/**
	 * One grid adapter is shared by every header bind. It reads rewards through this adapter, so
	 * reSetReward only needs notifyDataSetChanged.
	 */
	private BaseAdapter rewardAdapter = new FunGridAdapter(this);
	/**
	 * Local path of the record being played; empty when none is playing.
	 */
	String playingUrl = "";
	/**
	 * Comment index (adapter position - 1) of the record being played, or -1 when none is playing.
	 */
	int playingPosition = -1;
	SystemMediaPlayer player;
	/**
	 * jokeDetail must be non-null. inflater is assigned before addFoot inflates with it, and
	 * markIds is created before loadBookMarkIds fills it. Because markIds is static, each new
	 * adapter discards the previous ids and reloads them from the database.
	 */
	public JokeDetailAdapter(Activity activity, ListView listView, ArrayList comments,
			JokeDetail jokeDetail,ArrayList faceUrlList, int displayType,ArrayList rewardList, ImageView commentImage) {
		this.comments = comments;
		this.activity = activity;
		this.joke = jokeDetail.getJoke();
		this.article = jokeDetail.getArticle();
		this.rewards = rewardList;
		this.listView = listView;
		this.displayType = displayType;
		this.commentImage = commentImage;
		loadFaceUrls(faceUrlList);
		loadingPictures = new HashMap<String,Integer>();
		inflater = (LayoutInflater)ApplicationContext.mContext.getSystemService(
    			   Context.LAYOUT_INFLATER_SERVICE);
		addFoot();
		markIds= new ArrayList<Integer>();
		loadBookMarkIds();
	}
	/**加载收藏文章信息
	 * 
	 */
	private void loadBookMarkIds() {
		// Rebuilds the id list from every stored Bookmark; a null or empty result leaves it empty.
		markIds.clear();
		bookMarks = DbManager.getBookMarks();
		if(bookMarks!=null && bookMarks.size()>0){
			for(int i=0;i<bookMarks.size();i++){
				int jId = (((Bookmark)bookMarks.get(i)).getId());
				markIds.add(jId);
			}
		}
	}
	 private ArrayList bookMarks;
	 /**
	  * Ids of bookmarked articles, shared by all adapters. getView reads it for the header label,
	  * and BookMarkClickListener keeps it in step with the database.
	  */
	 public static ArrayList markIds;
	/**
	 * position is the comment index, i.e. the adapter position minus one. Tapping the record
	 * already playing stops it, clears the state and restores the idle icon. Any other path
	 * becomes the playing one, and VoicePlayTask runs on a new thread. The method is synchronized
	 * so the path and index change together.
	 */
	synchronized void playRecord(String localPath, View button, int position){
		if(player!=null && playingUrl.equals(localPath)){
			player.stop();
			playingUrl = "";
			playingPosition = -1;
			button.setBackgroundResource(R.drawable.icon_fabushengyin);
			return;
		}
		playingUrl = localPath;
		playingPosition = position;
		new Thread(new VoicePlayTask(this, localPath, button)).start();
	}
	
	/**
	 * A later PageLink with the same id overwrites an earlier one.
	 */
	private void loadFaceUrls(ArrayList faceImageList) {
		if(faceImageList!=null){
			faceUrls = new HashMap<Integer, String>();
			for(Object pageLink: faceImageList){
				PageLink link = (PageLink)pageLink;
				faceUrls.put(link.getId(), link.getUrl());
			}
		}
	}

	/**
	 * The footer is added only once per ListView; if one exists, it is found by its "footview" tag
	 * and reset. Either way it starts hidden, showing the pull text and a visible progress bar.
	 */
	public void addFoot() {
		View footView = null;
		if (listView.getFooterViewsCount() == 0) {
			footView = inflater.inflate(R.layout.foot_view, null);
			footView.setTag("footview");
			listView.addFooterView(footView);
		} else {
			footView = listView.findViewWithTag("footview");
		}
		footView.setVisibility(View.GONE);
		TextView footTextView = (TextView) footView
				.findViewById(R.id.foot_view_item_tv);
		footTextView.setText(listView.getContext()
				.getString(R.string.readpull));
		View footProgressBar = footView
				.findViewById(R.id.foot_view_item_pb);
		footProgressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public int getCount() {
		// One header row plus one row per comment, so an empty comment list still shows the
		// article.
		return comments.size() + 1;
	}

	@Override
	public Comment getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		return position== 0 ? COMM : JOKE;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplyViewHolder replyHolder = null;
		DetailViewHolder2 detailHolder = null;
		int type = getItemViewType(position);
		// A row is inflated once per view type with its holder stored as the tag; a recycled view
		// reuses the holder that matches its type.
		if (convertView == null) {
			switch (type) {
			case JOKE:
				convertView = inflater.inflate(R.layout.peoplecenter_item,parent, false);
				replyHolder = new ReplyViewHolder(convertView);
				convertView.setTag(replyHolder);
				break;
			case COMM:
				convertView = inflater.inflate(R.layout.joke_info, parent, false);
				detailHolder = new DetailViewHolder2(convertView);
				convertView.setTag(detailHolder);
				break;
			}
		} else {
			switch (type) {
			case JOKE:
				replyHolder = (ReplyViewHolder) convertView.getTag();
				break;
			case COMM:
				detailHolder = (DetailViewHolder2) convertView.getTag();
				break;
			}
		}
		switch (type) {
		case JOKE: {
			// Positions are shifted by the header, so position 3 reads comments[2].
			Comment comment = (Comment) comments.get(position - 1);
			// A comment body takes one of three forms: a voice record, a custom picture with
			// caption, or text with an optional face image.
			if(comment.isRecord()){
				replyHolder.title.setVisibility(View.GONE);
				replyHolder.shareButton.setVisibility(View.VISIBLE);
			    replyHolder.cover.setVisibility(View.GONE);
			    replyHolder.subtitle.setVisibility(View.GONE);
			    // Marks the row whose comment index equals the one playRecord stored.
			    if(playingPosition == position -1){
			    	replyHolder.shareButton.setBackgroundResource(R.drawable.ggp_frame_voice_playing);
			    }
			    // The button text is the record length, for example "12". Its listener gets the
			    // comment index, not the adapter position.
			    replyHolder.shareButton.setText(comment.getRecord().getLength()+"");
			    replyHolder.shareButton.setOnClickListener(new CommentClickListener(this, position -1));
			}else if(comment.isCostom()){
				replyHolder.shareButton.setVisibility(View.GONE);
				String url = "http://"+comment.getCustomUrl();
				if(url==null || url.equals("")){
					replyHolder.title.setVisibility(View.VISIBLE);
					replyHolder.title.setText(comment.getContent());
					replyHolder.cover.setVisibility(View.GONE);
					replyHolder.subtitle.setVisibility(View.GONE);
				}else{
					replyHolder.title.setVisibility(View.GONE);
					replyHolder.cover.setVisibility(View.VISIBLE);
					replyHolder.subtitle.setVisibility(View.VISIBLE);
					replyHolder.subtitle.setText(comment.getContent());
					// The local path passed to the loader comes from the url through
					// AppUtils.stringReplace, using a punctuation character class with '_' as the
					// replacement; every image in this method is handled the same way.
					String localPath = AppUtils.stringReplace(url,
							"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
					ImageLoader.getInstance().loadBitmap(replyHolder.cover, url, localPath, R.drawable.empty_photo, 90);
					// Tapping the thumbnail loads the same url into the adapter's shared
					// commentImage.
					replyHolder.cover.setOnClickListener(new ImageShowClickListener(this, url, localPath));
				}
			}else{
				replyHolder.shareButton.setVisibility(View.GONE);
				// A face id of -1, or no face map at all, falls back to the plain text layout.
				if(comment.getFaceId() == -1 || faceUrls == null || faceUrls.size()==0){
					replyHolder.title.setVisibility(View.VISIBLE);
					replyHolder.title.setText(comment.getContent());
					replyHolder.cover.setVisibility(View.GONE);
					replyHolder.subtitle.setVisibility(View.GONE);
				}else{
					replyHolder.title.setVisibility(View.GONE);
					replyHolder.cover.setVisibility(View.VISIBLE);
					replyHolder.subtitle.setVisibility(View.VISIBLE);
					replyHolder.subtitle.setText(comment.getContent());
					String localPath = AppUtils.stringReplace((String) faceUrls.get(comment.getFaceId()),
							"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
					ImageLoader.getInstance().loadBitmap(replyHolder.cover, (String) faceUrls.get(comment.getFaceId()),
							localPath, R.drawable.empty_photo, 90);
				}
			}
			
			// The signed-in user's own comments get the red name colour; with no user, every name
			// uses the normal colour.
			if(ApplicationContext.user!=null && comment.getUserName().equals(ApplicationContext.user.getUsername())){
				replyHolder.caiText.setTextColor(ApplicationContext.mContext.getResources()
						.getColor(R.color.color_red));
			}else{
			replyHolder.caiText.setTextColor(ApplicationContext.mContext.getResources()
					.getColor(R.color.textview_content));
			}
			replyHolder.caiText.setText(comment.getUserName()+"");
			replyHolder.title.setText(comment.getContent());
			replyHolder.likeText.setText(comment.getTime());
			String localPath = AppUtils.stringReplace(comment.getFaceImage(),
					"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
			ImageLoader.getInstance().loadRoundBitmap(replyHolder.avatar, comment.getFaceImage(),
					localPath, R.drawable.empty_photo, 90, 3f);
			// Floor number with an L suffix, so floor 3 shows "3L".
			replyHolder.commentText.setText(comment.getFloor() + "L");
			replyHolder.container.setOnClickListener(new CommentAuthorClickListener(this, comment));
			
			break;
		}
		case COMM:
			// displayType 0 collapses all five header sections and 1 hides only the footer. Any
			// other value fills the footer with the joke group's avatar and name and makes it open
			// the group.
			if(displayType==0){
				detailHolder.footerLayout.setVisibility(View.GONE);
				detailHolder.contentLayout.setVisibility(View.GONE);
				detailHolder.headerLayout.setVisibility(View.GONE);
				detailHolder.divider.setVisibility(View.GONE);
				detailHolder.actionLayout.setVisibility(View.GONE);
			}else if(displayType==1){
				detailHolder.footerLayout.setVisibility(View.GONE);
			}else{
				// The avatar key is the negated joke id, so id 15 gives "-15".
				String localPath = AppUtils.stringReplace(joke.getId()*(-1)+"",
						"[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%;*（）——+|{}【】‘；：”“’，、？]", "_");
				ImageLoader.getInstance().loadRoundBitmap(detailHolder.avatar, joke.getPicUrl()+"-s1",
						localPath, R.drawable.empty_photo, 0, 8f);
				detailHolder.title.setText(joke.getGroupName());
				detailHolder.footerLayout.setOnClickListener(new JokePointClickListener(this));
			}
			
			// The progress bar is tagged with the picture url plus "progress" and starts at 1.
			detailHolder.progressBar.setTag(article.getPicUrl()+PROGRESS_TAG);
			detailHolder.progressBar.setProgress(1);
			// scale the cover to the screen width, keeping the picture's aspect ratio
			ImageView cover = detailHolder.cover;
			int width = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			// A 400x300 picture on a 720-wide screen gets a height of 300 * 720 / 400 = 540.
			float height = (float) article.getImageHeight() * width / article.getImageWidth();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) height);
			params.gravity = Gravity.CENTER;
			cover.setLayoutParams(params);
			
			String url = article.getPicUrl();
			int id = article.getId();
			ImageView image = detailHolder.cover;
			image.setTag(url);
			// A url already in loadingPictures keeps the cover transparent and sends no second
			// request. Otherwise the url is marked pending. If the loader returns a drawable at
			// once, the mark is removed and the drawable shown; if not, the mark stays and the
			// cover is transparent.
			if (!loadingPictures.containsKey(url)) {
				loadingPictures.put(url, id);
				Drawable drawable = ImageLoader2.getInstance().loadDrawable(url, id,
						new ImageLoadCallback2(this));
				if (drawable != null) {
					loadingPictures.remove(url);
					image.setImageDrawable(drawable);
					drawable.setCallback(null);
				} else {
					image.setImageResource(android.R.color.transparent);
				}
			}  else {
				image.setImageResource(android.R.color.transparent);
			}
			// The author avatar comes only from an already decoded faceBitmap; without one, the
			// placeholder is shown.
			if(article.faceBitmap!=null){
				detailHolder.authorAvatar.setImageBitmap(UIUtil.roundImage(8, article.faceBitmap));
			}else{
				detailHolder.authorAvatar.setImageResource(R.drawable.empty_photo);
			}
			
			detailHolder.subtitle.setText(article.getContent());
			detailHolder.likeCountView.setText(article.getLikeCount()+"");
			// Each tag joins the article id and an action code, for example "1232" here and "1231"
			// for the cai view of article 123.
			detailHolder.likeCountView.setTag(article.getId()+""+DING_TAG);
			detailHolder.likeCountView.setOnClickListener(new ActionClickListener(this, DING_TAG));
			detailHolder.caiCountView.setText(article.getCaiCount()+"");
			detailHolder.caiCountView.setTag(article.getId()+""+CAI_TAG);
			detailHolder.caiCountView.setOnClickListener(new ActionClickListener(this, CAI_TAG));
			detailHolder.authorName.setText(article.getAuthor());
			detailHolder.dateText.setText(AppUtils.formatTime(article.getTime()));
			detailHolder.commentCountView.setText(article.getCommentCount()+"");
			// moreButton shows the reward count and carries REWARD_TAG, while followButton carries
			// MORE_TAG.
			detailHolder.moreButton.setText(article.getRewardCount()+"");
			detailHolder.moreButton.setTag(article.getId()+""+REWARD_TAG);
			detailHolder.moreButton.setOnClickListener(new ActionClickListener(this, REWARD_TAG));
			detailHolder.followButton.setTag(article.getId()+""+MORE_TAG);
			detailHolder.followButton.setOnClickListener(new ActionClickListener(this, MORE_TAG));
			// The grid shows at most columnCount rewarders in one row, and FunItemClickListener
			// maps its positions straight onto rewards.
			detailHolder.gridView.setAdapter(rewardAdapter);
			detailHolder.gridView.setNumColumns(columnCount);
			detailHolder.gridView.setOnItemClickListener(new FunItemClickListener(this));
			// The label follows the static markIds: a bookmarked article shows "已收藏" in blue, any
			// other shows "收藏" in grey.
			if(markIds.contains(article.getId())){
				detailHolder.description.setTextColor(Color.parseColor("#637aac"));
				detailHolder.description.setText("已收藏");
			}else{
				detailHolder.description.setTextColor(Color.parseColor("#808080"));
				detailHolder.description.setText("收藏");
			}
			detailHolder.description.setOnClickListener(new BookMarkClickListener(this));
			detailHolder.headerLayout.setOnClickListener(new AuthorClickListener2(this));
			// The all-rewarders button shows only when the row cannot fit every rewarder, for
			// example with 5 columns and 8 rewarders.
			if(columnCount >= rewards.size()){
				detailHolder.allFunsButton.setVisibility(View.INVISIBLE);
			}else{
				detailHolder.allFunsButton.setVisibility(View.VISIBLE);
				detailHolder.allFunsButton.setOnClickListener(new FunsClickListener(this));
			}
			break;
		
		}
		return convertView;
	}

	public void reSetList(ArrayList comments) {
		this.comments = comments;
		notifyDataSetChanged();
		// Scrolls to position comments.size(), the last comment because of the header; with 10
		// comments, the last one is at position 10.
		listView.setSelection(comments.size());
	}

	public void reSetReward(ArrayList rewards) {
		this.rewards = rewards;
		// rewardAdapter reads the new list through this field, so the grid updates along with the
		// header.
		notifyDataSetChanged();
	}
	
	public void setComments(ArrayList comments) {
		// Only swaps the list; the caller must call notifyDataSetChanged for the rows to change.
		this.comments = comments;
	}

	/**
	 * Called when a voice comment finishes: the player is released and dropped, so the next
	 * VoicePlayTask builds a fresh one.
	 */
	void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
		playingPosition = -1;
	}

}
