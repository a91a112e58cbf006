/*
 * Handler that refreshes the owning BMLayout's adapter on any message, ignoring the message's
 * content.
 */
package com.sky.manhua.view;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
	
	final BMLayout owner;
	
	RefreshHandler(BMLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		owner.adapter.notifyDataSetChanged();
	}
	
}
