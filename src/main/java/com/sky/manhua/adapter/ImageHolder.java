/*
 * Holds only the thumbnail image view of an inflated row, looked up once from its layout.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;

import com.telrivo.naocanduihua.R;

final class ImageHolder {
	public ImageHolder(View view) {
		picture = (ImageView) view.findViewById(R.id.detail_holdert_thumbnail);
	}

	ImageView picture;
}
