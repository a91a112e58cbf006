/*
 * Shows joke entries in a list with a block of five category rows inserted into it. The block
 * comes after all entries when there are fewer than 15, and after the first 15 entries otherwise.
 * getItemViewType decides which positions are category rows and records the block's first position
 * in startPos; getView then uses startPos to pick the category and to map a row back to its entry.
 * Category counts come from resetUpdate, and the read flags in selectedFlags share their indices
 * with jokePoints.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.DataLoader;
import com.sky.manhua.comment.UIUtil;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

public final class JokeAdapter extends BaseAdapter {
	private ArrayList jokePoints;
	private ArrayList selectedFlags;
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * It is rewritten on every getItemViewType call, so it is only valid after that call.
	 */
	public int startPos = 0;//分类标题开始下标
	/**
	 * Counts for the five category rows, set through resetUpdate; a zero hides that row's count.
	 */
	private int boomCount;
	private int brainCount;
	private int spitCount;
	private int funnyCount;
	private int ironyCount;
	public DataLoader dataLoader;
	public JokeAdapter(Activity activity, ListView listView, ArrayList jokePoints,
			ArrayList selectedFlags) {
		this.listView = listView;
		this.jokePoints = jokePoints;
		this.selectedFlags = selectedFlags;
		this.dataLoader = new DataLoader();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addFoot();
	}

	public void addFoot() {
		View view;
		if (listView.getFooterViewsCount() == 0) {
			view = inflater.inflate(R.layout.listview_footview, null);
			view.setTag("footview");
			listView.addFooterView(view);
		} else {
			view = listView.findViewWithTag("footview");
		}
		view.setVisibility(View.GONE);
		TextView tv = (TextView) (view.findViewById(R.id.footview_text));
		tv.setText(listView.getContext().getString(R.string.load_more));
		view.findViewById(R.id.footview_progress).setVisibility(View.VISIBLE);
	}

	public int getCount() {
		// Five category rows are added to the entries, so 20 entries give 25 rows; a null or empty
		// list gives no rows at all, not even the category block.
		if (jokePoints != null && jokePoints.size() != 0) {
			return 5 + jokePoints.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	/**
	 * Returns -1 for category rows and 0 for entries. With 10 entries startPos becomes 10 and
	 * positions 10 to 14 are categories; with 20 entries startPos becomes 15, positions 15 to 19
	 * are categories and positions 20 to 24 show entries 15 to 19.
	 */
	public int getItemViewType(int position) {
		if (jokePoints == null || jokePoints.size() == 0) {
			startPos = 0;
			return -1;
		}
		int size = jokePoints.size();
		if (size < 15) {
			startPos = size;
			if (position < size || position >= 5 + size)
				return 0;
			else
				return -1;
		}
		startPos = 15;
		if (position < 15 || position > 19) {
			return 0;
		} else {
			return -1;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// This call must come before the branches below because it also sets startPos for the
		// current list size.
		final int viewType = getItemViewType(position);
		JokeViewHolder jokeHolder = null;
		CategoryViewHolder categoryHolder = null;
		// A new view is inflated for its type and gets a holder as its tag; a recycled view of the
		// same type reuses the holder in its tag.
		if (convertView == null) {
			switch (viewType) {
			case -1:// 分类标题
				convertView = inflater.inflate(R.layout.category, viewGroup,
						false);
				categoryHolder = new CategoryViewHolder(this, convertView);
				convertView.setTag(categoryHolder);
				break;
			case 0:// 内容
				convertView = inflater.inflate(R.layout.comics_cell, viewGroup,
						false);
				jokeHolder = new JokeViewHolder(this, convertView);
				convertView.setTag(jokeHolder);
				break;
			}
		} else {
			switch (viewType) {
			case -1:
				categoryHolder = (CategoryViewHolder) convertView.getTag();
				break;
			case 0:
				jokeHolder = (JokeViewHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		switch (viewType) {
		case -1:
			// The offset from startPos, 0 to 4, selects which category this row shows and which
			// resetUpdate count it uses.
			if (position == startPos) {
				categoryHolder.titleView.setText("暴走漫画");
				categoryHolder.iconView
						.setBackgroundResource(R.drawable.navigation_icon_cartoon);
				if (boomCount == 0) {
					// INVISIBLE rather than GONE keeps the count's space in the layout.
					categoryHolder.countView.setVisibility(View.INVISIBLE);
				} else {
					categoryHolder.countView.setVisibility(View.VISIBLE);
					categoryHolder.countView.setText(boomCount + "");
				}
			} else if (position == startPos + 1) {
				categoryHolder.titleView.setText("脑残对话");
				categoryHolder.iconView
						.setBackgroundResource(R.drawable.navigation_icon_dialog);
				if (brainCount == 0) {
					categoryHolder.countView.setVisibility(View.INVISIBLE);
				} else {
					categoryHolder.countView.setVisibility(View.VISIBLE);
					categoryHolder.countView.setText(brainCount + "");
				}
			} else if (position == startPos + 2) {
				categoryHolder.titleView.setText("神吐槽");
				categoryHolder.iconView
						.setBackgroundResource(R.drawable.navigation_icon_toudi);
				if (spitCount == 0) {
					categoryHolder.countView.setVisibility(View.INVISIBLE);
				} else {
					categoryHolder.countView.setVisibility(View.VISIBLE);
					categoryHolder.countView.setText(spitCount + "");
				}
			} else if (position == startPos + 3) {
				categoryHolder.titleView.setText("趣图百科");
				categoryHolder.iconView
						.setBackgroundResource(R.drawable.navigation_icon_paike);
				if (funnyCount == 0) {
					categoryHolder.countView.setVisibility(View.INVISIBLE);
				} else {
					categoryHolder.countView.setVisibility(View.VISIBLE);
					categoryHolder.countView.setText(funnyCount + "");
				}
			} else if (position == startPos + 4) {
				categoryHolder.titleView.setText("英式幽默");
				categoryHolder.iconView
						.setBackgroundResource(R.drawable.navigation_icon_funny);
				if (ironyCount == 0) {
					categoryHolder.countView.setVisibility(View.INVISIBLE);
				} else {
					categoryHolder.countView.setVisibility(View.VISIBLE);
					categoryHolder.countView.setText(ironyCount + "");
				}
			}

			break;

		case 0:
			JokePoint jokePoint = null;
			boolean isRead;
			// Rows before the category block map directly to entries; rows after it are shifted
			// back by five, so position 22 with startPos 15 shows entry 17.
			if (position < startPos) {
				jokePoint = (JokePoint) jokePoints.get(position);
				// Missing read flags mean every entry shows as unread; otherwise selectedFlags
				// must be at least as long as jokePoints.
				if (selectedFlags == null || selectedFlags.size() == 0) {
					isRead = false;
				} else
					isRead = ((Boolean) selectedFlags.get(position)).booleanValue();
			} else if (position < startPos + 5) {
				jokePoint = null;
				isRead = false;
			} else {
				jokePoint = (JokePoint) jokePoints.get(position - 5);
				if (selectedFlags == null || selectedFlags.size() == 0) {
					isRead = false;
				} else
					isRead = ((Boolean) selectedFlags.get(position - 5))
							.booleanValue();
			}
			// Only the very first row shows the divider.
			if (position == 0) {
				jokeHolder.dividerView.setVisibility(View.VISIBLE);
			} else {
				jokeHolder.dividerView.setVisibility(View.GONE);
			}

			int likeCount = jokePoint.getLikeCount();
			int caiCount = jokePoint.getCaiCount();
			String groupName = jokePoint.getGroupName();
			// The content is prefixed with one full-width space (U+3000) per group-name character
			// and then a dash, so a 3-character group puts three such spaces and "-" before the
			// text.
			if (groupName != null && !groupName.equals("")) {
				int size = groupName.length();
				StringBuffer ss = new StringBuffer();
				for (int i = 0; i < size; i++) {
					ss.append("\u3000");
				}
				ss.append("-");
				jokeHolder.groupView.setVisibility(View.VISIBLE);
				jokeHolder.groupView.setText(groupName);
				jokeHolder.contentView.setText(ss.toString()
						+ jokePoint.getContent());
			} else {
				jokeHolder.groupView.setVisibility(View.GONE);
				jokeHolder.contentView.setText(jokePoint.getContent());
			}

			// The stripe colour tells read entries from unread ones.
			if (isRead) {
				jokeHolder.stripeView.setBackgroundColor(Color
						.parseColor("#c0c0c0"));
			} else {
				jokeHolder.stripeView.setBackgroundColor(Color
						.parseColor("#0071b5"));
			}

			if (jokePoint.getDescription() != null
					&& !jokePoint.getDescription().equals("")) {
				jokeHolder.descriptionView.setVisibility(View.VISIBLE);
				// Paragraph tags, tabs and carriage returns are stripped, runs of newlines are
				// collapsed to one, and one leading newline is dropped before HTML parsing; for
				// example "<p>a</p>\n\n\nb" becomes "a\nb".
				String des = jokePoint.getDescription().replace("<p>", "")
						.replace("</p>", "").replace("\t", "").replace("\r", "");
				// One replace pass only shortens a run, turning three newlines into two, so the
				// loop repeats until no pair is left.
				while (des.contains("\n\n")) {
					des = des.replace("\n\n", "\n");
				}
				if (des.startsWith("\n")) {
					des = des.replaceFirst("\n", "");
				}
				LogUtil.i("JokeAdapter", "des = " + des);
				jokeHolder.descriptionView.setText(Html.fromHtml(des));
			} else {
				jokeHolder.descriptionView.setVisibility(View.GONE);
			}

			jokeHolder.likeView.setText(likeCount + "");
			jokeHolder.dislikeView.setText(caiCount + "");
			jokeHolder.commentCountView.setText(jokePoint.getCommentCount()
					+ "");
			jokeHolder.authorView.setText(jokePoint.getAuthor() + "");
			// Rows without a loaded avatar bitmap fall back to the default user icon, which also
			// clears the old avatar of a recycled row.
			if (jokePoint.bitmap != null) {
				jokeHolder.avatarView.setImageBitmap(UIUtil.roundImage(8,jokePoint.bitmap));

			} else {
				jokeHolder.avatarView.setImageResource(R.drawable.user_icon_a);
			}
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * This only stores the counts; the list must be refreshed before the category rows show them.
	 */
	public void resetUpdate(int boomCount, int brainCount, int spitCount,
			int funnyCount, int ironyCount) {
		this.boomCount = boomCount;
		this.brainCount = brainCount;
		this.spitCount = spitCount;
		this.funnyCount = funnyCount;
		this.ironyCount = ironyCount;
	}

}
