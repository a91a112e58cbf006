/*
 * Holds the one-day interval in milliseconds between face version checks and the address of the
 * version file.
 */
package com.sky.manhua.maker.upload;

public final class FaceConstants {
	
	/**
	 * 检测手机的表情包版本的时间间隔：1天
	 */
	public static final long CHECK_TIME = 86400000L;	
	
	/**
	 * 表情包版本地址
	 */
	public static final String FACE_VERSION_URL = "http://api.comics.example/app/xml/imgversion.txt";

}
