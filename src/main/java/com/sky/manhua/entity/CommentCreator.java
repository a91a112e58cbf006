/*
 * Rebuilds a Comment from a Parcel by reading its id, user name, time and content, in that order,
 * into a new instance.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator implements Parcelable.Creator<Comment> {
	@Override
	public final Comment createFromParcel(Parcel in) {
		Comment r = new Comment();
		r.id = in.readInt();
		r.userName = in.readString();
		r.time = in.readString();
		r.content = in.readString();
		return r;
	}

	@Override
	public final Comment[] newArray(int size) {
		return new Comment[size];
	}
}
