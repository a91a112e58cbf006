/*
 * Builds a private message from a JSON object and keeps its ids, names, avatar URLs, content, a
 * read flag and a formatted time. The constructor takes the top-level ids, flag and text, then the
 * nested sender and recipient objects for names and avatars; the rest of the class is getters and
 * setters.
 */
package com.sky.manhua.entity;

import com.sky.manhua.comment.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrivateMessage {
	public static final int OUT_MSG = 1;

	public static final int IN_MSG = 0;

	private int id;

	private int fromId;

	private int toId;

	private String fromName;

	private String toName;

	private String content;

	private String fromFaceUrl;

	private String toFaceUrl;

	private boolean read;

	private String time;

	/**
	 * Every field uses a get* call, so a missing key or a wrong type throws JSONException and no
	 * object is created; for example, input without a recipient object fails at getJSONObject for
	 * recipient.
	 */
	public PrivateMessage(JSONObject json) throws JSONException {
		id = json.getInt("id");
		fromId = json.getInt("sender_id");
		toId = json.getInt("recipient_id");
		read = json.getBoolean("read");

		// Stores the created_at value after it passes through AppUtils.formatTime, not the raw
		// string.
		time = AppUtils.formatTime(json.getString("created_at"));
		content = json.getString("content");

		JSONObject sender = json.getJSONObject("sender");
		fromName = sender.getString("login");
		fromFaceUrl = sender.getString("avatar");

		JSONObject recipient = json.getJSONObject("recipient");
		toName = recipient.getString("login");
		toFaceUrl = recipient.getString("avatar");

	}

	public final String getContent() {
		return content;
	}

	public final String getFromFaceUrl() {
		return fromFaceUrl;
	}

	public final int getFromId() {
		return fromId;
	}

	public final String getFromName() {
		return fromName;
	}

	public final int getId() {
		return id;
	}

	public final String getTime() {
		return time;
	}

	public final String getToFaceUrl() {
		return toFaceUrl;
	}

	public final int getToId() {
		return toId;
	}

	public final String getToName() {
		return toName;
	}

	public final boolean isRead() {
		return read;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setFromFaceUrl(String fromFaceUrl) {
		this.fromFaceUrl = fromFaceUrl;
	}

	public final void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public final void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setRead(boolean read) {
		this.read = read;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final void setToFaceUrl(String toFaceUrl) {
		this.toFaceUrl = toFaceUrl;
	}

	public final void setToId(int toId) {
		this.toId = toId;
	}

	public final void setToName(String toName) {
		this.toName = toName;
	}

	/**
	 * Includes only the sender name and the content, for example fromName=bob, content=hi.
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("fromName=").append(fromName);
		sb.append(", content=").append(content);
		return sb.toString();
	}
}
