/*
 * Holds a bookmark's id, name and a long time value, with plain getters and setters and a toString
 * for display or logging.
 */
package com.sky.manhua.entity;

public final class Bookmark {
	private int id;
	private String markName;
	private long markTime;

	public Bookmark() {
	}

	public final int getId() {
		return id;
	}

	public final String getMarkName() {
		return markName;
	}

	public final long getMarkTime() {
		return markTime;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setMarkName(String markName) {
		this.markName = markName;
	}

	public final void setMarkTime(long markTime) {
		this.markTime = markTime;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder();

		// Produces text such as id=3, markName=Ch1, markTime=1500; a null name prints as null.
		sb.append("id=").append(id);
		sb.append(", markName=").append(markName);
		sb.append(", markTime=").append(markTime);
		return sb.toString();
	}
}
