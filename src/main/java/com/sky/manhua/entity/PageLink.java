/*
 * Mutable holder pairing an integer id with a title and a URL, exposed only through getters and
 * setters, with no other logic.
 */
package com.sky.manhua.entity;

public final class PageLink {
	private int id;

	private String title;

	private String url;

	public PageLink() {
	}

	public final int getId() {
		return id;
	}

	public final String getTitle() {
		return title;
	}

	public final String getUrl() {
		return url;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
