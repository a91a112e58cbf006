/*
 * Rebuilds a PeopleCenter from a Parcel in three runs: eleven ints from forcus to pend, four
 * strings (avatar, name, id, date), and then the newMessages and newFollowers ints. Parcel values
 * carry no names, so adding or moving a field means changing this sequence and the writing side
 * together.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PeopleCenterCreator implements Parcelable.Creator {

    @Override
    public final PeopleCenter createFromParcel(Parcel parcel) {
        PeopleCenter peopleCenter = new PeopleCenter();
        peopleCenter.forcus = parcel.readInt();
        peopleCenter.follows = parcel.readInt();
        peopleCenter.enjoys = parcel.readInt();
        peopleCenter.msg = parcel.readInt();
        peopleCenter.coins = parcel.readInt();
        peopleCenter.kept = parcel.readInt();
        peopleCenter.publish = parcel.readInt();
        peopleCenter.works = parcel.readInt();
        peopleCenter.pos = parcel.readInt();
        peopleCenter.read = parcel.readInt();
        peopleCenter.pend = parcel.readInt();

        peopleCenter.avatar = parcel.readString();
        peopleCenter.name = parcel.readString();
        peopleCenter.id = parcel.readString();
        peopleCenter.date = parcel.readString();

        peopleCenter.newMessages = parcel.readInt();
        peopleCenter.newFollowers = parcel.readInt();
        return peopleCenter;
    }

    @Override
    public final PeopleCenter[] newArray(int size) {
        return new PeopleCenter[size];
    }

}
