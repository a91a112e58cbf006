/*
 * Rebuilds an Article from a Parcel by reading its counters, image size, texts, author data and
 * picture type one value at a time into the fields of a fresh Article.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCreator implements Parcelable.Creator<Article> {
	@Override
	public final Article createFromParcel(Parcel in) {
		// Parcel values are read by position, so this exact sequence of int and String reads must
		// match the order in which they were written; a single swap shifts every later field.
		Article r = new Article();
		r.id = in.readInt();
		r.count = in.readInt();
		r.likeCount = in.readInt();
		r.caiCount = in.readInt();
		r.commentCount = in.readInt();
		r.imageWidth = in.readInt();
		r.imageHeight = in.readInt();
		r.content = in.readString();
		r.picUrl = in.readString();
		r.smallPicUrl = in.readString();
		r.time = in.readString();
		r.rewardCount = in.readInt();
		r.state = in.readString();
		r.description = in.readString();
		r.groupName = in.readString();
		r.groupPic = in.readString();
		r.uid = in.readInt();
		r.faceImg = in.readString();
		r.author = in.readString();
		r.picType = in.readInt();
		r.gifImageLink = in.readString();
		return r;
	}

	@Override
	public final Article[] newArray(int size) {
		return new Article[size];
	}
}
