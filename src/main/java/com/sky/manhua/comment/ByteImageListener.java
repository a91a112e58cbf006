/*
 * Callback receiving an image's raw bytes paired with its url.
 */
package com.sky.manhua.comment;

public interface ByteImageListener {
	public void imageLoaded(byte[] imageBytes, String url);
}
