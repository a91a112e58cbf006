package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a MyWork from a Parcel. The reads must mirror the writer's order and types exactly;
 * swapping any two shifts every later field.
 */
final class MyWorkCreator implements Parcelable.Creator {

    @Override
    public final MyWork createFromParcel(Parcel parcel) {
        MyWork myWork = new MyWork();

        myWork.id = parcel.readInt();
        myWork.categoryId = parcel.readInt();
        myWork.state = parcel.readInt();
        myWork.dingCount = parcel.readInt();
        myWork.title = parcel.readString();
        myWork.imageUrl = parcel.readString();
        myWork.thumbUrl = parcel.readString();
        myWork.description = parcel.readString();

        myWork.imageUrl = parcel.readString();
        myWork.createTime = parcel.readString();
        myWork.commentCount = parcel.readInt();
        myWork.width = parcel.readInt();

        myWork.height = parcel.readInt();

        myWork.userName = parcel.readString();

        return myWork;
    }

    @Override
    public final MyWork[] newArray(int size) {
        return new MyWork[size];
    }

}
