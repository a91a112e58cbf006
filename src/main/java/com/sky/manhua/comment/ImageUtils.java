/*
 * Downloads images over HTTP and keeps them as JPEG files in the image_cache folder under the app
 * cache directory. downloadBitmap chains three steps: getImage, which reads a 200 response body
 * through readStream; decoding with BitmapFactory; and a JPEG write to the path from getDir.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageUtils {
	static Bitmap downloadBitmap(String url, String imageName) {
		Bitmap bitmap = null;
		// A null or empty URL returns null without any request.
		if (url != null && !url.equals("")) {
			try {
				byte[] imageBytes = getImage(url);
				if (imageBytes != null) {
					// decodeByteArray returns null for bytes that are not an image. bm.compress
					// then throws, the finally deletes the file, and the outer catch makes the
					// method return null.
					Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0,
							imageBytes.length);
					File file = new File(getDir(imageName + ".jpeg"));
					FileOutputStream fileOutputStream = new FileOutputStream(
							file);
					// saved stays false if compressing, flushing or closing throws, so the partly
					// written file is deleted and never later read as a cache hit.
					boolean saved = false;
					try {
						bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
						fileOutputStream.flush();
						fileOutputStream.close();
						saved = true;
					} finally {
						if (!saved) {
							try {
								fileOutputStream.close();
							} catch (IOException ignored) {
							}
							file.delete();
						}
					}
					bitmap = bm;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 根据文件名，返回文件路径，文件所在目录不存在则自动生成。
	 */
	public static String getDir(String fileName) {
		String dirpath = "";

		try {
			String saveBasicPath = AppUtils.getCacheDir()
					+ File.separator
					+ "image_cache";
			String savePath = saveBasicPath + File.separator + fileName;
			File dir = new File(saveBasicPath);
			// Creates image_cache on first use, so callers can open files in it directly.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File newFile = new File(savePath);
			dirpath = newFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirpath;
	}

	public static byte[] getImage(String Url) throws IOException {
		URL url = new URL(Url);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		// 设置超时间为6秒
		conn.setConnectTimeout(6 * 1000);
		try {
			// Any status other than 200 returns null, so redirects and errors count as no image.
			// disconnect runs in the finally, after the body has been read as well.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// 得到输入流，获取字节数组
				byte[] data = readStream(conn.getInputStream());
				return data;
			}
			return null;
		} finally {
			conn.disconnect();
		}
	}

	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] contentByte = new byte[1024];
		int len = 0;
		// Reads 1024 bytes at a time until end of stream, holds the whole body in memory, and
		// closes the input stream before returning.
		while ((len = inStream.read(contentByte)) != -1) {
			bout.write(contentByte, 0, len);
		}
		bout.close();
		inStream.close();
		return bout.toByteArray();
	}
}
