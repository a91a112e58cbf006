/*
 * Pairs an image name with its download URL; toString prints both, which the category parser logs
 * for every image it builds.
 */
package com.sky.manhua.maker.bean;

public final class FaceImage {
	private String name;
	private String url;

	public final String getName() {
		return name;
	}

	public final String getUrl() {
		return url;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	@Override
	public final String toString() {
		return "name=" + this.name + ", url=" + this.url;
	}

}
