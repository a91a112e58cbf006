/*
 * Caches one grid cell's title and image views, so MubanAdapter.getView avoids repeated
 * findViewById calls on recycled rows.
 */
package com.telrivo.naocanduihua;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MubanViewHolder {
	
	final MubanAdapter adapter;
	
	TextView titleView;
	ImageView imageView;
	
	public MubanViewHolder(MubanAdapter adapter, View view) {
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.title);
		imageView = (ImageView) view.findViewById(R.id.image);
	}
	
}
