/*
 * Rebuilds a JokePoint from a Parcel: five ints for the id and counters, five strings, and then
 * forcus as an int.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class JokePointCreator implements Parcelable.Creator<JokePoint> {
	@Override
	public final JokePoint createFromParcel(Parcel in) {
		JokePoint r = new JokePoint();
		// Reads are positional, so this order must mirror the write order exactly, or values land
		// in the wrong fields.
		r.id = in.readInt();
		r.count = in.readInt();
		r.likeCount = in.readInt();
		r.caiCount = in.readInt();
		r.commentCount = in.readInt();
		r.content = in.readString();
		r.picUrl = in.readString();
		r.description = in.readString();
		r.groupName = in.readString();
		r.author = in.readString();
		r.time = in.readString();
		r.forcus = in.readInt();
		return r;
	}

	@Override
	public final JokePoint[] newArray(int size) {
		return new JokePoint[size];
	}
}
