/*
 * Caches the eleven child views of one entry row; they are found once by id when JokeAdapter
 * inflates the row and reused through the view's tag. The generic ids map as follows: textView1 is
 * the group name, textView2 the content, textView3 the description and textView4 the author. The
 * stripe view marks read state, and cell_divider is shown only on the first row.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class JokeViewHolder {
	TextView groupView;
	TextView contentView;
	TextView descriptionView;
	TextView likeView;
	TextView dislikeView;
	TextView commentCountView;
	TextView authorView;
	ImageView avatarView;
	ImageView stripeView;
	RelativeLayout rootLayout;
	View dividerView;
	public JokeViewHolder(JokeAdapter adapter, View convertView) {
		this.adapter = adapter;
		groupView = (TextView) convertView.findViewById(R.id.textView1);
		contentView = (TextView) convertView.findViewById(R.id.textView2);
		descriptionView = (TextView) convertView.findViewById(R.id.textView3);
		likeView = (TextView) convertView.findViewById(R.id.like_count);
		dislikeView = (TextView) convertView.findViewById(R.id.dislike_count);
		commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
		authorView = (TextView) convertView.findViewById(R.id.textView4);
		avatarView = (ImageView) convertView.findViewById(R.id.imageView1);
		stripeView = (ImageView) convertView.findViewById(R.id.stripe);
		rootLayout = (RelativeLayout) convertView.findViewById(R.id.top_layout);
		dividerView = convertView.findViewById(R.id.cell_divider);
	}

	final JokeAdapter adapter;
}
