package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * Views of one detail row, looked up once per inflated view. Any id the layout lacks leaves its
 * field null, so callers must not assume every button exists in every layout.
 */
final class DetailViewHolder {
		TextView titleText;
		TextView timeText;
		TextView contentText;
		ImageView imageView;
		ImageView thumbView;
		Button firstButton;
		Button secondButton;
		Button thirdButton;
		Button fourthButton;
		Button fifthButton;
		Button sixthButton;
		Button seventhButton;
		TextView footerText;
		RelativeLayout layout;

		public DetailViewHolder(View convertView) {
			imageView = (ImageView) convertView.findViewById(R.id.single_image);
			titleText = (TextView) convertView.findViewById(R.id.single_title_text);
			timeText = (TextView) convertView.findViewById(R.id.single_time);
			contentText = (TextView) convertView.findViewById(R.id.single_designer);
			
			firstButton = (Button) convertView.findViewById(R.id.single_like_button);
			secondButton = (Button) convertView.findViewById(R.id.single_dislike_button);
			thirdButton = (Button) convertView.findViewById(R.id.collect_button);
			fourthButton = (Button) convertView.findViewById(R.id.comment_button);
			// This view is found by a literal id rather than an R constant, so renaming the layout
			// id won't update this lookup.
			fifthButton = (Button) convertView.findViewById(2131427670);
			sixthButton = (Button) convertView.findViewById(R.id.share_button);
			seventhButton = (Button) convertView.findViewById(R.id.single_textlink_button);

			thumbView = (ImageView) convertView.findViewById(2131427676);
			layout = (RelativeLayout) convertView.findViewById(R.id.single_layout);
			footerText = (TextView) convertView.findViewById(R.id.single_image_footer);
		}
	}
