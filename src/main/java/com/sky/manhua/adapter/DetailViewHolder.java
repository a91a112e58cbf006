/*
 * Holds the views of one row for an article detail and people-center list. A single constructor
 * looks up both the single-article views and the people-center header views on the same row. Any
 * id that is not in the inflated layout leaves its field null, so callers must check the fields
 * for the layout they use. Unlike ArticleViewHolder2, it keeps no adapter reference.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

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
		ImageView headImage;
		View messageButton;
		Button followButton;
		View sendMessageButton;
		TextView favoritesText;
		TextView newMessageText;
		TextView coinsText;
		View loginHintView;
		View loginButton;
		TextView nameText;
		View detailButton;
		TextView focusText;
		TextView fansText;
		View newFansView;

		public DetailViewHolder(View convertView) {
			imageView = (ImageView) convertView.findViewById(R.id.single_image);
			titleText = (TextView) convertView.findViewById(R.id.single_title_text);
			timeText = (TextView) convertView.findViewById(R.id.single_time);
			contentText = (TextView) convertView.findViewById(R.id.single_designer);
			
			// The numbered buttons map to layout ids. First is like, second is dislike, third is
			// collect, fourth is comment, fifth is single_fifth_button, sixth is share and seventh
			// is the text link.
			firstButton = (Button) convertView.findViewById(R.id.single_like_button);
			secondButton = (Button) convertView.findViewById(R.id.single_dislike_button);
			thirdButton = (Button) convertView.findViewById(R.id.collect_button);
			fourthButton = (Button) convertView.findViewById(R.id.comment_button);
			fifthButton = (Button) convertView.findViewById(R.id.single_fifth_button);
			sixthButton = (Button) convertView.findViewById(R.id.share_button);
			seventhButton = (Button) convertView.findViewById(R.id.single_textlink_button);

			// The thumbnail, the surrounding layout and the footer text under the image.
			thumbView = (ImageView) convertView.findViewById(R.id.single_thumb);
			layout = (RelativeLayout) convertView.findViewById(R.id.single_layout);
			footerText = (TextView) convertView.findViewById(R.id.single_image_footer);

			// Views of the people-center header (people_layout).
			headImage = (ImageView) convertView.findViewById(R.id.people_head_image);
			// messageButton, sendMessageButton, loginHintView, loginButton, detailButton and
			// newFansView are kept as plain Views, because only clicks and visibility are needed
			// from them.
			messageButton = convertView.findViewById(R.id.people_message_button);
			followButton = (Button) convertView.findViewById(R.id.people_follow_button);
			sendMessageButton = convertView.findViewById(R.id.people_send_message_button);
			favoritesText = (TextView) convertView.findViewById(R.id.people_favorites_text);
			newMessageText = (TextView) convertView.findViewById(R.id.people_new_message_text);
			coinsText = (TextView) convertView.findViewById(R.id.people_coins_text);
			loginHintView = convertView.findViewById(R.id.people_login_hint);
			loginButton = convertView.findViewById(R.id.people_login_button);
			nameText = (TextView) convertView.findViewById(R.id.people_name_text);
			detailButton = convertView.findViewById(R.id.people_detail_button);
			focusText = (TextView) convertView.findViewById(R.id.people_focus_text);
			fansText = (TextView) convertView.findViewById(R.id.people_fans_text);
			newFansView = convertView.findViewById(R.id.people_new_fans);
		}
	}
