/*
 * Rebuilds a MyWork from a Parcel by reading ints and strings in a fixed sequence. Parcel values
 * carry no names, so the sequence must mirror the one used when the object was written, or every
 * later field shifts.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MyWorkCreator implements Parcelable.Creator {

    @Override
    public final MyWork createFromParcel(Parcel parcel) {
        MyWork myWork = new MyWork();

        myWork.id = parcel.readInt();
        myWork.count = parcel.readInt();
        myWork.likeCount = parcel.readInt();
        myWork.caiCount = parcel.readInt();
        myWork.faceImg = parcel.readString();
        myWork.content = parcel.readString();
        myWork.picUrl = parcel.readString();
        myWork.author = parcel.readString();

        myWork.content = parcel.readString();
        myWork.time = parcel.readString();
        myWork.commentCount = parcel.readInt();
        myWork.imageWidth = parcel.readInt();

        myWork.imageHeight = parcel.readInt();

        // The last string goes through setState rather than a direct field write.
        myWork.setState(parcel.readString());

        return myWork;
    }

    @Override
    public final MyWork[] newArray(int size) {
        return new MyWork[size];
    }

}
