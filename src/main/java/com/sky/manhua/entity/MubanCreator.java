/*
 * Parcelable creator that hands the Parcel to Muban's Parcel constructor and allocates Muban
 * arrays for newArray.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MubanCreator implements Parcelable.Creator {

	@Override
	public Muban createFromParcel(Parcel source) {
		return new Muban(source);
	}

	@Override
	public Muban[] newArray(int size) {
		return new Muban[size];
	}

}
