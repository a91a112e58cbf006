/*
 * Does the same as EmoticonClickListener for cells of the first page. There the cell position is
 * one more than the list index, because cell 0 is the custom icon.
 */
package com.sky.manhua.comment;

import android.view.View;

final class PositionOffsetClickListener implements View.OnClickListener {
	private final int position;
	final EmoticonAdapter adapter;

	PositionOffsetClickListener(EmoticonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// Removes the image placeholder and the previously picked tag before appending, so
		// repeated picks swap the emoticon rather than piling up tags.
		String source = this.adapter.owner.input.getText().toString()
				.replace("[图片表情]", "");
		if (adapter.owner.addBiaoqing != null
				&& adapter.owner.addBiaoqing.size() != 0) {
			source = source.replace(
					"[" + adapter.owner.addBiaoqing.get(0).getTitle() + "]",
					"");
		}

		adapter.owner.addBiaoqing.clear();
		// Example: cell 3 of page 0 picks list entry 2.
		adapter.owner.addBiaoqing.add(CommentInputBar.getBiaoqingList().get(
				position - 1));
		adapter.owner.isCustom = false;
		StringBuffer buffer = (new StringBuffer(source)).append("["
				+ CommentInputBar.getBiaoqingList().get(position - 1)
						.getTitle() + "]");
		this.adapter.owner.input.setText(buffer.toString());
		this.adapter.owner.input.setSelection(this.adapter.owner.input.getText()
				.length());
	}
}
