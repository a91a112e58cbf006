/*
 * Caches the widgets of a detailed article row: author header, image area with cover and progress
 * bar, counts, follow and more buttons, grid, footer and action layouts. The adapter looks them up
 * once per inflated layout and reuses them from the view tag afterwards.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * 列表项存储类,提高效率
 * 
 * 
 */
final class DetailViewHolder2 {
	/**
	 * All lookups run against the passed row view, so it must come from a layout holding these
	 * ids; an id absent from it leaves the matching field null.
	 */
	public DetailViewHolder2(View view) {
		this.avatar = (ImageView) view
				.findViewById(R.id.article_holder_talent_avatar);
		// The thumbnail uses the same id as ArticleViewHolder3.picture and ImageHolder.picture.
		this.thumbnail = (ImageView) view
				.findViewById(R.id.detail_holdert_thumbnail);
		this.cover = (ImageView) view.findViewById(R.id.detail_holder_cover);
		this.title = (TextView) view.findViewById(R.id.article_holder_title);
		this.subtitle = (TextView) view
				.findViewById(R.id.detail_holder_comment_content);
		this.likeCountView = (TextView) view
				.findViewById(R.id.article_holder_dingcount);
		this.caiCountView = (TextView) view
				.findViewById(R.id.article_holder_caicount);
		this.commentCountView = (TextView) view
				.findViewById(R.id.talent_holder_commentcount);
		this.authorName = (TextView) view
				.findViewById(R.id.talent_holder_author);
		this.followButton = (Button) view.findViewById(R.id.talent_holder_follow);
		this.description = (TextView) view
				.findViewById(R.id.talent_holder_works);
		// dateText reads detail_holder_commentcount, the id that ArticleViewHolder3 uses for its
		// comment count, while commentCountView here reads talent_holder_commentcount.
		this.dateText = (TextView) view.findViewById(R.id.detail_holder_commentcount);
		this.headerLayout = (RelativeLayout) view
				.findViewById(R.id.talent_holder_header);
		this.footerLayout = (RelativeLayout) view
				.findViewById(R.id.detail_authortalent_info);
		this.countText = (TextView) view.findViewById(R.id.detail_holder_count);
		this.gridView = (GridView) view.findViewById(R.id.detail_holder_grid);
		this.moreButton = (Button) view
				.findViewById(R.id.detail_holder_more);
		this.progressBar = (ProgressBar) view
				.findViewById(R.id.detail_holder_image_progress);
		this.contentLayout = (LinearLayout) view
				.findViewById(R.id.detail_holder_contentlayout);
		// divider and allFunsButton are kept as plain View, so the layout may use any element type
		// for them. The other fields are cast and throw ClassCastException if the element has a
		// different type.
		this.divider = view.findViewById(R.id.talent_holder_divider);
		this.actionLayout = (LinearLayout) view
				.findViewById(R.id.detail_holder_action);
		this.bodyLayout = (RelativeLayout) view
				.findViewById(R.id.detail_holder_bodylayout);
		this.authorAvatar = (ImageView) view.findViewById(R.id.detail_holder_author_avatar);
		this.allFunsButton = view.findViewById(R.id.detail_holder_all_funs);
	}

	ImageView avatar;
	ImageView thumbnail;
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView likeCountView;
	TextView caiCountView;
	TextView commentCountView;

	TextView authorName;
	Button followButton;
	TextView description;
	TextView dateText;
	TextView countText;
	GridView gridView;
	Button moreButton;
	RelativeLayout headerLayout;
	RelativeLayout footerLayout;
	ProgressBar progressBar;
	LinearLayout contentLayout;
	View divider;
	LinearLayout actionLayout;
	RelativeLayout bodyLayout;
	ImageView authorAvatar;
	View allFunsButton;
}
