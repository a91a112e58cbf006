/*
 * Rebuilds a Fun from a Parcel by reading id, name and photo in that order; newArray only
 * allocates an empty array of the given size.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class FunCreator implements Parcelable.Creator<Fun> {
	@Override
	public final Fun createFromParcel(Parcel in) {
		Fun r = new Fun();
		r.id = in.readInt();
		r.name = in.readString();
		r.photo = in.readString();
		return r;
	}

	@Override
	public final Fun[] newArray(int size) {
		return new Fun[size];
	}
}
