/*
 * Caches the child views of one work cell, found by id in the inflated cell, so MyWorkAdapter can
 * rebind recycled cells; the adapter reference is kept alongside them.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

final class MyWorkViewHolder {

	
	
	final MyWorkAdapter adapter;
	public MyWorkViewHolder(MyWorkAdapter adapter1,View v) {
		adapter = adapter1;
		rootView = v.findViewById(R.id.layout_work_item);
		cover = (ImageView) v.findViewById(R.id.iv_work_cover);
		content = (TextView) v.findViewById(R.id.tv_work_content);
		time = (TextView) v.findViewById(R.id.tv_work_time);
		// extraText is bound to the comment_count_text id, and MyWorkAdapter does not set it.
		extraText = (TextView) v.findViewById(R.id.comment_count_text);
		state = (TextView) v.findViewById(R.id.tv_state);
		emptyText = (TextView) v.findViewById(R.id.tv_hint);
		editButton = (Button) v.findViewById(R.id.btn_delete);
		infoLayout = (LinearLayout) v.findViewById(R.id.layout_work_info);
	}

	View rootView;
	ImageView cover;
	TextView content;
	TextView time;
	TextView extraText;
	TextView state;
	TextView emptyText;
	Button editButton;
	LinearLayout infoLayout;
}
