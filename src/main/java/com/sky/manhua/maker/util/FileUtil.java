/*
 * Static file helpers for checking external storage, closing streams, deleting trees, creating
 * parent directories and copying streams, text or bytes into files. Every write overload funnels
 * into one of two core methods, one for byte streams and one for character readers. Each of those
 * first runs makedirs, then copies to a buffered output and closes both ends in a finally block.
 * Close failures surface as unchecked RuntimeExceptions through closingFailed. Two instance
 * methods handle writing to external storage; their failures are reported by a null result rather
 * than an exception.
 */
package com.sky.manhua.maker.util;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

final public class FileUtil {
	/**
	 * 检查SD卡是否存在
	 * 
	 * @return
	 */
	public static boolean checkSDCard() {
		// True only when external storage is mounted read-write; a read-only mount counts as
		// absent.
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 关闭输入流
	 * 
	 * @param c
	 */
	public static void close(InputStream c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// The IOException is rethrown unchecked, so a close failure is never silently
				// ignored by these overloads.
				closingFailed(e);
			}
		}
	}

	/**
	 * 关闭输出流
	 * 
	 * @param c
	 */
	public static void close(OutputStream c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				closingFailed(e);
			}
		}
	}

	/**
	 * 关闭读取流
	 * 
	 * @param c
	 */
	public static void close(Reader c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				closingFailed(e);
			}
		}
	}

	/**
	 * 关闭写入流
	 * 
	 * @param c
	 */
	public static void close(Writer c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				closingFailed(e);
			}
		}
	}

	/**
	 * 关闭失败的话抛出异常
	 * 
	 * @param e
	 */
	public static void closingFailed(IOException e) {
		// Only the message is kept; the original exception is not attached as the cause.
		throw new RuntimeException(e.getMessage());
	}

	/**
	 * 从path这个路径创建一个新文件夹
	 * 
	 * @param path
	 * @return
	 */
	public static File creatSDDir(String path) {
		File dir = new File(path + File.separator);
		// mkdir creates a single level, so the parent must already exist; the result is ignored
		// and the File is returned whether or not creation succeeded.
		dir.mkdir();
		return dir;
	}

	/**
	 * Recursively deletes regular files only; every directory, including filePath itself, is left
	 * in place, now empty of files.
	 */
	public static void deleteAllFile(String filePath) {
		File file = new File(filePath);
		String[] files = file.list();
		File temp = null;
		// list returns null when the path is missing or not a directory, so nothing happens then.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				temp = new File(filePath + File.separator + files[i]);
				if (temp.isDirectory()) {
					deleteAllFile(temp.getPath());
				} else {
					temp.delete();
				}
			}
		}
	}

	public static void deleteDir(String sdcardDir) {
		File delDir = new File(sdcardDir + File.separator);
		String[] files = delDir.list();
		File temp = null;
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				temp = new File(sdcardDir + File.separator + files[i]);
				if (temp.isDirectory()) {
					// Children are emptied before their directory is deleted, because File.delete
					// cannot remove a non-empty directory; the top directory itself is kept.
					deleteDir(temp.getPath());
					temp.delete();
				} else {
					temp.delete();
				}
			}
		}
	}

	public static void deleteFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 获得SD卡根目录
	 * 
	 * @return
	 */
	public static String getSdCardRoot() {
		// The returned path already ends with a separator.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;
	}

	/**
	 * 获得SD卡根目录下文件的绝对路径
	 * 
	 * @return
	 */
	public static String getSdFilePath(String path) {

		return getSdCardRoot() + File.separator + path;

	}

	public static boolean isFileExist(String fileName, String sdcardDir) {
		File file = new File(sdcardDir + File.separator + fileName);
		return file.exists();
	}

	/**
	 * 通过file创建其父目录
	 * 
	 * @param file
	 * @throws IOException
	 */
	public static void makedirs(File file) throws IOException {
		// A path that exists but is not a regular file, such as a directory, is rejected before
		// anything is written.
		if (file.exists() && !file.isFile()) {
			throw new IOException("File " + file.getPath()
					+ " is actually not a file.");
		}
		File dir = file.getParentFile();
		// A bare name such as "a.txt" has no parent, so nothing is created.
		if (dir != null && !dir.exists()) {
			if (!dir.mkdirs()) {
				throw new IOException("Creating directories " + dir.getPath()
						+ " failed.");
			}
		}
	}

	/**
	 * 通过filePath创建其父目录
	 * 
	 * @param filePath
	 * @throws IOException
	 */
	public static void makedirs(String filePath) throws IOException {
		makedirs(new File(filePath));
	}

	/**
	 * InputStream转成byte[]
	 * 
	 * @param in
	 * @return
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int len = 0;
		// Reads in 1024-byte chunks until end of stream; the input is closed here, so callers must
		// not reuse it.
		while ((len = in.read(buff)) != -1) {
			bos.write(buff, 0, len);
		}
		bos.close();
		in.close();
		return bos.toByteArray();
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param in
	 * @throws IOException
	 */
	public static void write(File file, InputStream in) throws IOException {
		write(file, in, false);
	}

	/**
	 * 写入，如果文件不存在则创建文件及其父目录
	 * 
	 * @param file
	 * @param in
	 * @param append
	 * @throws IOException
	 */
	public static void write(File file, InputStream in, boolean append)
			throws IOException {
		makedirs(file);
		BufferedOutputStream bos = null;
		try {
			// The stream is copied until read() reports the end, so the whole content is written.
			bos = new BufferedOutputStream(new FileOutputStream(file, append));
			byte[] buff = new byte[1024];
			int len;
			while ((len = in.read(buff)) != -1) {
				bos.write(buff, 0, len);
			}
		} finally {
			close(in);
			close(bos);
		}
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param in
	 * @throws IOException
	 */
	public static void write(File file, Reader in) throws IOException {
		write(file, in, false);
	}

	/**
	 * 写入，如果文件不存在则创建文件及其父目录
	 * 
	 * @param file
	 * @param in
	 * @param append
	 * @throws IOException
	 */
	public static void write(File file, Reader in, boolean append)
			throws IOException {
		makedirs(file);

		BufferedWriter bw = null;
		try {
			// FileWriter encodes with the platform default charset; characters are copied one at a
			// time through the buffer.
			bw = new BufferedWriter(new FileWriter(file, append));
			int buff = 0;
			while ((buff = in.read()) != -1) {
				bw.write(buff);
			}
		} finally {
			close(in);
			close(bw);
		}
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param text
	 * @throws IOException
	 */
	public static void write(File file, String text) throws IOException {
		// Wrapping the text in a CharArrayReader routes it through the Reader overload, so parent
		// creation and closing behave the same.
		write(file, new CharArrayReader(text.toCharArray()), false);
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param text
	 * @throws IOException
	 */
	public static void write(File file, String text, boolean append)
			throws IOException {
		write(file, new CharArrayReader(text.toCharArray()), append);
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param data
	 * @throws IOException
	 */
	public static void write(File file, byte[] data) throws IOException {
		// Byte arrays go through the InputStream overload; the default false replaces any existing
		// content.
		write(file, new ByteArrayInputStream(data), false);
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param data
	 * @throws IOException
	 */
	public static void write(File file, byte[] data, boolean append)
			throws IOException {
		write(file, new ByteArrayInputStream(data), append);
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param c
	 * @throws IOException
	 */
	public static void write(File file, char[] c) throws IOException {
		write(file, new CharArrayReader(c), false);
	}

	/**
	 * 写入
	 * 
	 * @param file
	 * @param c
	 * @throws IOException
	 */
	public static void write(File file, char[] c, boolean append)
			throws IOException {
		write(file, new CharArrayReader(c), append);
	}

	/**
	 * Unlike the static helpers, this and write2SDFromInput need a FileUtil instance.
	 * createNewFile's result is ignored, so an existing file is returned unchanged.
	 */
	public final File createFileInSDCard(String filename, String dir)
			throws IOException {
		File file = new File(dir + File.separator + filename);
		file.createNewFile();
		return file;
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public final File write2SDFromInput(String dirName, String fileName,
			InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			// Only the last level of dirName is created, so its parent must exist or file creation
			// fails and null is returned.
			creatSDDir(dirName);
			file = createFileInSDCard(fileName, dirName);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4 * 1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (Exception e) {
			// Any failure is logged and turned into a null return; the input stream is never
			// closed here and stays the caller's to close.
			e.printStackTrace();
			file = null;
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}
