/*
 * Holds the child views of one new_item row. getView stores it as the row's tag, so a recycled row
 * can be rebound without looking its views up again. The listeners keep this holder too, so
 * CollectClickListener can change the collect label in place.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class ArticleViewHolder2 {
		TextView author;
		TextView time;//发布时间
		TextView content;//内容
		ImageView picture;
		ProgressBar progressBar;
		TextView likeCount;
		RelativeLayout authorLayout;
		TextView caiCount;
		TextView commentCount;
		ImageView avatar;
		TextView collectText;
		TextView shareButton;
		Button rewardButton;
		RelativeLayout loadingLayout;
		final ArticleAdapter adapter;

		public ArticleViewHolder2(ArticleAdapter adapter,View convertView) {
			this.adapter = adapter;
			authorLayout =(RelativeLayout) convertView.findViewById(R.id.author_layout);
			author = (TextView) convertView.findViewById(R.id.author);
			time = (TextView) convertView.findViewById(R.id.holder_time);
			content = (TextView) convertView.findViewById(R.id.holder_desc);
			picture = (ImageView) convertView.findViewById(R.id.holder_image);
			// The like, dislike and comment count views show the numbers and also receive the
			// clicks for those actions.
			likeCount = (TextView) convertView.findViewById(R.id.ding_text);
			caiCount = (TextView) convertView.findViewById(R.id.cai_text);
			commentCount = (TextView) convertView.findViewById(R.id.comment_text);
			avatar = (ImageView)convertView.findViewById(R.id.holder_avatar_image);
			collectText = (TextView)convertView.findViewById(R.id.collect_text);
			shareButton = (TextView) convertView.findViewById(R.id.share_text);
			progressBar = (ProgressBar) convertView.findViewById(R.id.holder_progress);
			rewardButton = (Button) convertView.findViewById(R.id.reward_button);
			// getView tags this layout with the picture URL so that it can be hidden once the
			// image arrives.
			loadingLayout = (RelativeLayout) convertView.findViewById(R.id.load_progress_layout);
		}
	}
