/*
 * Footer click handler that reloads the owning BMLayout's category only while loadMore is set.
 */
package com.sky.manhua.view;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
	
	final BMLayout owner;
	
	FooterClickListener(BMLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.loadMore) {
			owner.reload(owner.category);
		}
	}
	
}
