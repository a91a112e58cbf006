/*
 * Parcelable holder for an id, a name and a photo string, with getters and setters; its CREATOR is
 * a PendingCreator.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Pending implements Parcelable {
	public static final String FACE_BASE = "http://images.service.example/system";

	protected int id;

	protected String name;

	protected String photo;

	public static final Parcelable.Creator CREATOR = new PendingCreator();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes id, name and photo in this order; the reading side must consume them in the same
		// order.
		out.writeInt(id);
		out.writeString(name);
		out.writeString(photo);
	}

}
