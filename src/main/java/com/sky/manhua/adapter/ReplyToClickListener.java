/*
 * Opens SendMsgActivity addressed to a message's recipient, with the recipient id as "tid" and the
 * recipient name as "tname"; MessageAdapter attaches it to rows in mode 1.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.SendMsgActivity;
import com.sky.manhua.entity.PrivateMessage;

final class ReplyToClickListener implements View.OnClickListener {

	
	
	final MessageAdapter	adapter;
	ReplyToClickListener(MessageAdapter adapter,PrivateMessage msg) {
		this.adapter = adapter;
		message = msg;
	}

	private final PrivateMessage message;
	@Override
	public final void onClick(View v) {
		// Recipient ids of 0 or less do nothing.
		if (message.getToId() > 0) {
			Intent intent = new Intent(adapter.context, SendMsgActivity.class);
			intent.putExtra("tid", message.getToId());
			intent.putExtra("tname", message.getToName());
			adapter.context.startActivity(intent);
		}
	}
}
