/*
 * Steps through joke details on broadcasts. "joke.next" advances selectedIndex, opens that joke
 * and broadcasts "jokedetail.destory" carrying the new index. "joke.finish" decrements
 * selectedIndex.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sky.manhua.log.LogUtil;

final class JokeReceiver extends BroadcastReceiver {
	final JokeActivity activity;
	
	JokeReceiver(JokeActivity jokeActivity) {
		this.activity=jokeActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("joke.next")) {

			// Advancing needs an index from 0 to size - 2. E.g. with 10 jokes, nothing happens at
			// index 9.
			if (activity.selectedIndex < activity.jokePoints.size() - 1
					&& activity.selectedIndex >= 0) {
				activity.selectedIndex++;

				LogUtil.i("test", "下一篇currentIndex = "
						+ activity.selectedIndex);

				JokeActivity.openJokeDetail(activity,
						activity.selectedIndex);

				Intent destoryIntent = new Intent(
						"jokedetail.destory");
				destoryIntent.putExtra("destoryIndex", activity.selectedIndex);
				activity.sendBroadcast(destoryIntent);
			}
		} else if (action.equals("joke.finish")) {
			// No bound is checked here, and once the index is below 0 the next-joke branch above
			// does nothing.
			activity.selectedIndex--;
			LogUtil.i("test",
					"关闭 currentIndex = " + activity.selectedIndex);
		}
	}

}
