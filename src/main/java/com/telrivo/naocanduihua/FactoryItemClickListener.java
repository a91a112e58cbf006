/*
 * Opens PendActivity for the tapped row of FactoryActivity's list and passes that row's item under
 * the key factory.pend.article.
 */
package com.telrivo.naocanduihua;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class FactoryItemClickListener implements AdapterView.OnItemClickListener {
	final FactoryActivity activity;

	FactoryItemClickListener(FactoryActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView listView, View view, int position, long id) {
		Intent intent = new Intent(activity, PendActivity.class);
		Bundle bundle = new Bundle();
		// The position indexes activity.items directly, and the item is cast to Parcelable, so
		// every item must implement it.
		bundle.putParcelable("factory.pend.article",
				(Parcelable) activity.items.get(position));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
