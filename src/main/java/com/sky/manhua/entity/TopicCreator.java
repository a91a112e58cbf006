/*
 * Lets Android rebuild Topic objects and arrays from a Parcel, leaving all field reading to
 * Topic's Parcel constructor.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicCreator implements Parcelable.Creator {

    @Override
    public final Topic createFromParcel(Parcel in) {
        return new Topic(in);
    }

    @Override
    public final Topic[] newArray(int size) {
        return new Topic[size];
    }
}
