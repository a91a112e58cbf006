/*
 * Dispatches taps on the joke list. The code treats the rows as up to 15 cached jokes, then five
 * category rows, then further jokes. A category tap adds that category's pending count to its
 * saved preference total and clears that count in the adapter and the activity. It then opens
 * PopularActivity with the category's type and title. Any other tap is mapped back to a joke index
 * and opened through JokeActivity.openJokeDetail.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sky.manhua.log.PrefUtils;

final class JokeItemClickListener implements AdapterView.OnItemClickListener {
	final JokeActivity activity;
	
	JokeItemClickListener(JokeActivity jokeActivity) {
		this.activity=jokeActivity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// cachedCount is the number of joke rows before the category rows: 0 with no jokes, the
		// list size when below 15, otherwise 15.
		if (activity.jokePoints == null || activity.jokePoints.size() == 0) {
			activity.cachedCount = 0;

		} else {
			int mSize = activity.jokePoints.size();
			if (mSize < 15) {
				activity.cachedCount = mSize; // 缓存有多少，加载多少

			} else {
				activity.cachedCount = 15; // 最多取15条
			}
		}

		// Category rows follow the cached jokes: cachedCount + 0 is type 19, +1 type 295, +2 type
		// 28, +3 type 24 and +4 type 303. E.g. with 8 jokes, position 8 is type 19.
		if (position == activity.cachedCount) {
			Intent intent = new Intent(activity,
					PopularActivity.class);
			// The pending count is added to the stored total, e.g. 3 pending plus 10 stored saves
			// 13.
			PrefUtils.savePrefInt(activity, "19_UPDATE_COUNT",
					activity.pageSize
							+ PrefUtils.loadPrefInt(activity,
									"19_UPDATE_COUNT", 0)); // 将暴走
																				// 待更新热点数量保存
			intent.putExtra("type", 19);
			intent.putExtra("title", "暴走漫画");
			intent.putExtra("isPopu", false);
			// pageSize is zeroed before resetUpdate, so the adapter receives 0 for this category
			// and the other four counts unchanged.
			activity.pageSize = 0;
			// 同步adapter数据（所有不显示更新数量都将未读清空）
			activity.adapter.resetUpdate(activity.pageSize,
					activity.pendingCount, activity.retryCount,
					activity.lastPosition, activity.scrollOffset);
			activity.adapter.notifyDataSetChanged();

			activity.startActivity(intent);

		} else if (position == activity.cachedCount + 1) {
			// 转向脑残对话更新热点
			Intent intent = new Intent(activity,
					PopularActivity.class);
			PrefUtils.savePrefInt(activity,
					"295_UPDATE_COUNT", activity.pendingCount
							+ PrefUtils.loadPrefInt(activity,
									"295_UPDATE_COUNT", 0)); // 将脑残对话
																				// 待更新热点数量保存

			intent.putExtra("type", 295);
			intent.putExtra("title", "脑残对话");
			intent.putExtra("isPopu", false);

			// Here 0 goes to the adapter directly and pendingCount is cleared afterwards; the next
			// three categories follow the same order.
			activity.adapter.resetUpdate(activity.pageSize, 0,
					activity.retryCount, activity.lastPosition,
					activity.scrollOffset);
			activity.pendingCount = 0; // 设为无更新
			activity.adapter.notifyDataSetChanged();

			activity.startActivity(intent);

		} else if (position == activity.cachedCount + 2) {
			// 转向神吐槽更新热点
			Intent intent = new Intent(activity,
					PopularActivity.class);
			PrefUtils.savePrefInt(activity,
					"28_UPDATE_COUNT", activity.retryCount
							+ PrefUtils.loadPrefInt(activity,
									"28_UPDATE_COUNT", 0)); // 将神吐槽
																				// 待更新热点数量保存

			intent.putExtra("type", 28);
			intent.putExtra("title", "神吐槽");
			intent.putExtra("isPopu", false);

			activity.adapter.resetUpdate(activity.pageSize,
					activity.pendingCount, 0, activity.lastPosition,
					activity.scrollOffset);

			activity.retryCount = 0; // 设为无更新
			activity.adapter.notifyDataSetChanged();

			activity.startActivity(intent);

		} else if (position == activity.cachedCount + 3) {
			// 转向趣图百科更新热点
			Intent intent = new Intent(activity,
					PopularActivity.class);
			PrefUtils.savePrefInt(activity,
					"24_UPDATE_COUNT", activity.lastPosition
							+ PrefUtils.loadPrefInt(activity,
									"24_UPDATE_COUNT", 0)); // 将趣图百科
																				// 待更新热点数量保存

			intent.putExtra("type", 24);
			intent.putExtra("title", "趣图百科");
			intent.putExtra("isPopu", false);

			activity.adapter.resetUpdate(activity.pageSize,
					activity.pendingCount, activity.retryCount, 0,
					activity.scrollOffset);

			activity.lastPosition = 0; // 设为无更新
			activity.adapter.notifyDataSetChanged();

			activity.startActivity(intent);

		} else if (position == activity.cachedCount + 4) {
			// 转向英式幽默更新热点
			Intent intent = new Intent(activity,
					PopularActivity.class);
			PrefUtils.savePrefInt(activity,
					"303_UPDATE_COUNT", activity.scrollOffset
							+ PrefUtils.loadPrefInt(activity,
									"303_UPDATE_COUNT", 0)); // 将英式幽默
																				// 待更新热点数量保存

			intent.putExtra("type", 303);
			intent.putExtra("title", "英式幽默");
			intent.putExtra("isPopu", false);

			activity.adapter.resetUpdate(activity.pageSize,
					activity.pendingCount, activity.retryCount,
					activity.lastPosition, 0);

			activity.scrollOffset = 0; // 设为无更新
			activity.adapter.notifyDataSetChanged();

			activity.startActivity(intent);

		} else {
			// Positions past the five category rows shift down by five, e.g. with 15 cached jokes
			// position 22 opens index 17. Positions below cachedCount map directly.
			if (position < activity.cachedCount) { // 有缓存，位置矫正
				activity.selectedIndex = position;

			} else if (position >= activity.cachedCount + 5) { // 无缓存，位置矫正
				activity.selectedIndex = position - 5;
			}
			JokeActivity.openJokeDetail(activity, activity.selectedIndex);
		}
	}
}
