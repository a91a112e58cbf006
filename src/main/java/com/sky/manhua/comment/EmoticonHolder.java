/*
 * Holds the icon view of one emoticon cell; it is stored as the cell's tag so a recycled view
 * skips the lookup.
 */
package com.sky.manhua.comment;

import android.view.View;
import android.widget.ImageView;

import com.sky.manhua.R;

final class EmoticonHolder {
	public ImageView icon;

	public EmoticonHolder(View view) {
		this.icon = (ImageView) view.findViewById(
				R.id.iv_emo_small);
	}
}
