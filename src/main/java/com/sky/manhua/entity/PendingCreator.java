/*
 * Rebuilds a Pending from a Parcel by reading its id, name and photo in that order, matching the
 * write order.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PendingCreator implements Parcelable.Creator {

    @Override
    public final Pending createFromParcel(Parcel parcel) {
        Pending pending = new Pending();
        pending.id = parcel.readInt();
        pending.name = parcel.readString();
        pending.photo = parcel.readString();
        return pending;
    }

    @Override
    public final Pending[] newArray(int size) {
        return new Pending[size];
    }

}
