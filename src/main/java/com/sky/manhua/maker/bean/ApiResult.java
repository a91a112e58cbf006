/*
 * Holds an integer id and a message string, read and written only through plain accessors.
 */
package com.sky.manhua.maker.bean;

public final class ApiResult {
	private int id;
	private String msg;

	public final int getId() {
		return id;
	}

	public final String getMsg() {
		return msg;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setMsg(String msg) {
		this.msg = msg;
	}

}
