/*
 * Rebuilds a MubanItem from a Parcel by reading five ints (x, y, width, height, fontSize) and then
 * fontColor as a string. Parcel values carry no names, so this order must match the order used
 * when the item was written.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MubanItemCreator implements Parcelable.Creator {

    @Override
    public final MubanItem createFromParcel(Parcel parcel) {
        MubanItem mubanItem = new MubanItem();
        mubanItem.x = parcel.readInt();
        mubanItem.y = parcel.readInt();
        mubanItem.width = parcel.readInt();
        mubanItem.height = parcel.readInt();
        mubanItem.fontSize = parcel.readInt();
        mubanItem.fontColor = parcel.readString();
        return mubanItem;
    }

    @Override
    public final MubanItem[] newArray(int size) {
        return new MubanItem[size];
    }
}
