/*
 * Keeps the row's item_image ImageView so getView reaches it through the row's tag without
 * searching the layout again.
 */
package com.sky.manhua.maker.adapter;

import android.view.View;
import android.widget.ImageView;

import com.telrivo.naocanduihua.R;

final class ViewHolder {
	
	ImageView imageView;
	
	final CategoryImageAdapter owner;
	
	public ViewHolder(CategoryImageAdapter owner,View view){
		this.owner = owner;
		imageView = (ImageView) view.findViewById(R.id.item_image);
	}

}
