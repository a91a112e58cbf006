/*
 * Fetches face data over HTTP: the category list and its version number as text, and single images
 * saved into a directory.
 */
package com.sky.manhua.maker.upload;

import com.sky.manhua.maker.util.FileUtil;
import com.sky.manhua.maker.util.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 表情下载器
 */
public final class FaceDownloader {

	public FaceDownloader() {
	}
	
	/**
	 * 下载图片
	 */
	public static void downFile(String urlPath, String dire, String fileName)
			throws IOException {
		InputStream is = null;
		ByteArrayOutputStream outStream = null;
		try {
			is = HttpUtil.getStream(urlPath);
			if (is != null) {
				outStream = new ByteArrayOutputStream();
				int len = 0;
				byte[] buffer = new byte[1024];
				while ((len = is.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				outStream.close();
				is.close();
				byte[] data = outStream.toByteArray();
				File file = new File(dire + File.separator + fileName);
				FileUtil.write(file, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("loadImageError=" + e.getMessage());
		} finally {
			if (outStream != null) {
				outStream.close();
			}
			
			if (is != null) {
				is.close();
			}
		}
	}
	
	/**
	 * 获得表情分类
	 */
	public static String getFaceCategory(String url) {
		String categoryStr = null;
		categoryStr = HttpUtil.doGet(url);
		return categoryStr;
	}
	
	/**
	 * 获得表情分类版本号
	 */
	public static int getFaceCategoryVersion(String url) {
		// A body such as "7" gives 7; anything Integer.parseInt rejects, null included, gives 0,
		// which CategoryLoadTask treats as no newer version.
		String version = null;
		version = HttpUtil.doGet(url);
		int real = 0;
		try {
			real = Integer.parseInt(version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return real;
	}

}
