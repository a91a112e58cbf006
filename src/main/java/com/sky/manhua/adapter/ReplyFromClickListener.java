/*
 * Opens SendMsgActivity addressed to a message's sender when its reply button is tapped, passing
 * the sender id as "tid" and the sender name as "tname".
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.SendMsgActivity;
import com.sky.manhua.entity.PrivateMessage;

final class ReplyFromClickListener implements View.OnClickListener {

	
	final MessageAdapter	adapter;
	ReplyFromClickListener(MessageAdapter adapter,PrivateMessage msg) {
		this.adapter = adapter;
		message = msg;
	}

	private final PrivateMessage message;
	@Override
	public final void onClick(View v) {
		// A sender id of 0 or less means no activity is started.
		if (message.getFromId() > 0) {
			Intent intent = new Intent(adapter.context, SendMsgActivity.class);
			intent.putExtra("tid", message.getFromId());
			intent.putExtra("tname", message.getFromName());
			adapter.context.startActivity(intent);
		}
	}
}
