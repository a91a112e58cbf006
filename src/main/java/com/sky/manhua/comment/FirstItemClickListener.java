/*
 * Opens the input bar's avatar dialog through CommentInputBar.showAvatarDialog when cell 0 of the
 * first emoticon page is tapped.
 */
package com.sky.manhua.comment;

import android.view.View;

final class FirstItemClickListener implements View.OnClickListener {
	final EmoticonAdapter adapter;

	FirstItemClickListener(EmoticonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		CommentInputBar.showAvatarDialog(this.adapter.owner);
	}
}
