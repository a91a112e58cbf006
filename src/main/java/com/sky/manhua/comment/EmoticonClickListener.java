/*
 * Puts the chosen emoticon into the input as its bracketed title, replacing the emoticon picked
 * before, and records the pick in the bar's addBiaoqing list.
 */
package com.sky.manhua.comment;

import android.view.View;

final class EmoticonClickListener implements View.OnClickListener {
	private final int position;
	final EmoticonAdapter adapter;

	EmoticonClickListener(EmoticonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Strips the "[图片表情]" placeholder and the previous pick's tag, so a new pick swaps the
		// emoticon instead of adding another tag.
		String source = this.adapter.owner.input.getText().toString()
				.replace("[图片表情]", "");
		if (adapter.owner.addBiaoqing != null
				&& adapter.owner.addBiaoqing.size() != 0) {
			source = source.replace(
					"[" + adapter.owner.addBiaoqing.get(0).getTitle() + "]",
					"");
		}
		adapter.owner.addBiaoqing.clear();
		adapter.owner.addBiaoqing.add(CommentInputBar.getBiaoqingList().get(
				position));
		// Clearing isCustom marks the pending pick as a list emoticon rather than a custom image.
		adapter.owner.isCustom = false;
		StringBuffer buffer = (new StringBuffer(source)).append("["
				+ CommentInputBar.getBiaoqingList().get(position).getTitle()
				+ "]");
		this.adapter.owner.input.setText(buffer.toString());
		this.adapter.owner.input.setSelection(this.adapter.owner.input.getText()
				.length());
	}
}
