/*
 * Looks up and caches the views of one article row from the given root view, so that code binding
 * the row can reach each child without repeated findViewById calls; every field is package-visible
 * and set once, in the constructor.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class ArticleViewHolder4 {

	TextView titleText;
	TextView timeText;
	TextView authorText;
	ImageView avatarImage;
	TextView commentCountText;
	TextView likeCountText;
	TextView caiCountText;
	ImageView thumbImage;
	TextView replyText;
	TextView nameText;
	ProgressBar progressBar;
	Button actionButton;
	RelativeLayout topLayout;
	RelativeLayout bottomLayout;
	LinearLayout contentLayout;
	ImageButton moreButton; // 更多按钮

	final MovieAdapter	owner;
	public ArticleViewHolder4(MovieAdapter adapter,View v) {
		owner = adapter;
		// Each lookup returns null when the inflated layout has no view with that id, so code
		// binding a layout that lacks one of these children must check for null.
		titleText = (TextView) v.findViewById(R.id.title_text);
		timeText = (TextView) v.findViewById(R.id.time_text);
		authorText = (TextView) v.findViewById(R.id.author_name_text);
		avatarImage = (ImageView) v.findViewById(R.id.avatar_image);
		commentCountText = (TextView) v
				.findViewById(R.id.comment_count_text);
		likeCountText = (TextView) v.findViewById(R.id.like_count_text);
		caiCountText = (TextView) v.findViewById(R.id.cai_count_text);
		thumbImage = (ImageView) v.findViewById(R.id.thumb_img);
		replyText = (TextView) v.findViewById(R.id.reply_name_text);
		nameText = (TextView) v.findViewById(R.id.name_text);
		progressBar = (ProgressBar) v.findViewById(R.id.loading_progress_pb);
		actionButton = (Button) v.findViewById(R.id.action_btn);
		topLayout = (RelativeLayout) v.findViewById(R.id.lay_top);
		bottomLayout = (RelativeLayout) v.findViewById(R.id.lay_bottom);
		contentLayout = (LinearLayout) v.findViewById(R.id.content_layout);
		moreButton = (ImageButton) v.findViewById(R.id.more_btn);
	}
}
