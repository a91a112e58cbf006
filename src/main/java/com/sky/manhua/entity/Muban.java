/*
 * Template record holding a title, a URL, a list of items and an in-memory bitmap; it is written
 * to a Parcel and rebuilt through MubanCreator, which calls the Parcel constructor.
 */
package com.sky.manhua.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Muban implements Parcelable {
	protected String title;
	protected String url;
	/**
	 * Not written to the Parcel, so a copy rebuilt from a Parcel has a null bitmap.
	 */
	public Bitmap bitmap;

	ArrayList list = new ArrayList();

	public Muban(Parcel in) {
		list = new ArrayList();
		// List items are rebuilt with MubanItem's class loader; the list comes first, then title
		// and url, matching writeToParcel.
		in.readList(list, MubanItem.class.getClassLoader());
		title = in.readString();
		url = in.readString();
	}

	public Muban() {
	}

	public static final Parcelable.Creator CREATOR = new MubanCreator();

	public int describeContents() {
		return 0;
	}

	public ArrayList getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setList(ArrayList list) {
		this.list = list;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeList(list);
		out.writeString(title);
		out.writeString(url);
	}
}
