/*
 * Shows one page of the emoticon pager: a "page x/y" label above a grid filled by an
 * EmoticonAdapter. The pager adapter creates each page with the owning input bar, the page index,
 * the page total and the size of the last page. Every page except a short last page gets 15 cells.
 */
package com.sky.manhua.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sky.manhua.R;

public final class EmoticonPageFragment extends Fragment {
	int pageCount = 0;
	int lastPageSize = 0;
	View rootView;
	int pageIndex = 0;
	/**
	 * Rebuilt on each onCreateView, so it always matches the current grid.
	 */
	EmoticonAdapter adapter = null;
	final CommentInputBar owner;

	public EmoticonPageFragment(CommentInputBar bar, int pageIndex, int pageCount,
			int lastPageSize) {
		this.owner = bar;
		this.pageIndex = pageIndex;
		this.pageCount = pageCount;
		this.lastPageSize = lastPageSize;
	}

	/**
	 * Used when the activity is re-created from its saved state. Such a page has no input bar, so
	 * it removes itself, and the new bar's pager adapter makes the pages again.
	 */
	public EmoticonPageFragment() {
		this(null, 0, 0, 0);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.owner == null) {
			getFragmentManager().beginTransaction().remove(this).commit();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.comment_emoticon_view, container, false);
		TextView pageInfo = (TextView) this.rootView
				.findViewById(R.id.tv_emo_page_info);
		// pageIndex is zero-based, so the third of five pages reads "第 3/5 页".
		pageInfo.setText("第 " + (this.pageIndex + 1) + "/" + this.pageCount + " 页");
		GridView grid = (GridView) this.rootView.findViewById(R.id.gv_emo_page);
		// Only the final page uses lastPageSize, and only when it is non-zero. When the entries
		// fill the last page exactly, lastPageSize is 0 and the page shows 15 cells.
		if (this.pageIndex + 1 == this.pageCount && this.lastPageSize != 0) {
			this.adapter = new EmoticonAdapter(this.owner, this.pageIndex,
					this.lastPageSize);
			grid.setAdapter(this.adapter);
		} else {
			this.adapter = new EmoticonAdapter(this.owner, this.pageIndex, 15);
			grid.setAdapter(this.adapter);
		}

		return this.rootView;
	}
}
