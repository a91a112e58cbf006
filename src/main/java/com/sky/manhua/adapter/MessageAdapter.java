/*
 * Lists private messages, either sent or received depending on the mode given at construction.
 * Each row's views are cached in a MessageViewHolder stored as the row's tag, and binding shows
 * the other party's name, avatar, text and time and attaches a reply listener aimed at that party.
 */
package com.sky.manhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.R;
import com.sky.manhua.comment.ImageLoader;
import com.sky.manhua.entity.PrivateMessage;
import com.sky.manhua.view.ReplyDialog;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter {

	Activity context;
	public MessageAdapter(Activity context , ReplyDialog dialog , ArrayList objects, int type ) {
		
		this.context = context;
		messages = objects;
		mode = type;
		inflater = (LayoutInflater) ApplicationContext.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	private int mode;
	private ArrayList messages ;
	private LayoutInflater inflater;
	

	@Override
	public final int getCount() {
		// A null list counts as empty, so no rows are shown.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Items must be PrivateMessage instances; the raw list accepts anything, and an item of
		// another type fails at this cast.
		PrivateMessage msg = (PrivateMessage) messages.get(position);
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_item,null);
			holder = new MessageViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		// Mode 1 shows the recipient and replies to them; any other value shows the sender
		// instead.
		if( mode == 1){
			holder.name.setText(msg.getToName());
			ImageLoader.getInstance().loadBitmapForce( holder.avatar, msg.getToFaceUrl(), R.drawable.im_avatar_nor, 0);
			// A new listener is set on every bind, so a recycled row replies to the message it now
			// shows, not the one it showed before.
			holder.replyButton.setOnClickListener(new ReplyToClickListener(this,msg));
		}else {
			holder.name.setText(msg.getFromName());
			ImageLoader.getInstance().loadBitmapForce( holder.avatar, msg.getFromFaceUrl(), R.drawable.im_avatar_nor, 0);
			holder.replyButton.setOnClickListener(new ReplyFromClickListener(this,msg));
		}
		
		holder.content.setText(msg.getContent());
		holder.time.setText(msg.getTime());

		
		return convertView;
	}
	
	
}
