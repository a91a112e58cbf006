/*
 * An Article subtype for the user's own submissions that adds a review state with a display label
 * and a text colour resource. setState assigns state and textColor together, and getStateName maps
 * the stored state to a Chinese label. writeToParcel flattens the id, counters, texts, image size
 * and state for transfer.
 */
package com.sky.manhua.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrivo.naocanduihua.R;

public class MyWork extends Article implements Parcelable {

	public static final String STATE_OTHER = "other";

	public static final String STATE_PENDING = "pending";

	public static final String STATE_PUBLISH = "publish";

	public static final String STATE_PRIVATE = "private";

	public static final String STATE_DELETED = "deleted";
	/**
	 * Holds a colour resource id and is assigned only in setState, so it stays 0 until setState is
	 * called.
	 */
	private int textColor;

	/**
	 * Unknown values, STATE_OTHER and null all give an empty label; for example, other returns an
	 * empty string.
	 */
	public String getStateName() {
		String stateName = "";
		if (STATE_PUBLISH.equals(state)) {
			stateName = "已通过";
		} else if (STATE_PENDING.equals(state)) {
			stateName = "审核中";
		} else if (STATE_PRIVATE.equals(state)) {
			stateName = "未通过";
		} else if (STATE_DELETED.equals(state)) {
			stateName = "已删除";
		}
		return stateName;
	}

	public int getTextColor() {
		return textColor;
	}

	/**
	 * 设置state属性的时候，默认给textColor 设置值
	 */
	public void setState(String state) {
		// textColor holds color resource ids
		if (state == null || state.equals("")) {
			// Null or empty input is stored as STATE_OTHER, so state is not null after this call;
			// an empty string stores other with the jingpin colour.
			this.state = STATE_OTHER;
			textColor = R.color.jingpin;
		} else {
			this.state = state;
			// Gray is the default for any non-empty state; only publish and pending replace it, so
			// private or deleted stay gray.
			textColor = R.color.gray;

			if (STATE_PUBLISH.equals(state)) {
				textColor = R.color.jingpin;
			} else if (STATE_PENDING.equals(state)) {
				textColor = R.color.shenhe_ing;
			}
		}

	}

	public static final Parcelable.Creator CREATOR = new MyWorkCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeInt(count);
		out.writeInt(likeCount);
		out.writeInt(caiCount);
		out.writeString(faceImg);
		out.writeString(content);
		out.writeString(picUrl);
		out.writeString(author);
		out.writeString(content);
		out.writeString(time);
		out.writeInt(commentCount);
		out.writeInt(imageWidth);
		out.writeInt(imageHeight);
		out.writeString(state);
	}

}
