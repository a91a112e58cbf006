package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One text slot of a template: its place and size on the template picture, and the font it is
 * written with. fontColor is a colour string such as "#000000".
 */
public class MubanItem implements Parcelable {
	int x;
	int y;
	int width;
	int height;
	int fontSize;
	String fontColor;

	public MubanItem() {
	}

	public static final Parcelable.Creator CREATOR = new MubanItemCreator();

	public int describeContents() {
		return 0;
	}

	public String getFontColor() {
		return fontColor;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Same order and types as MubanItemCreator reads them.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(width);
		out.writeInt(height);
		out.writeInt(fontSize);
		out.writeString(fontColor);
	}
}
