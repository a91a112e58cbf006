/*
 * The constructor makes the folder, sends one request that reads only headers to learn the size,
 * and leaves downloadSize as the resume offset. download() then asks for the rest with a Range
 * header, writes the body at that same offset through RandomAccessFile, and updates the
 * DownloadDao record each time the whole percent changes. Call download() once per instance, after
 * the constructor.
 */
package app.callback;

import android.content.Context;

import app.download.db.DownloadDao;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载器：构造时先向服务器取文件大小，download()再把文件下载到保存目录下的fileName。
 * 下载进度按下载地址记在filedownlog表里（一个下载线程，threadid为1），中断后再下载时从已下载的位置续传；
 * 下载完成后删除进度记录，并把文件名存进has_download表。DownloadControl.stop为true时停止下载。
 */
public final class FileDownloader {
	/**
	 * The only slot used in the DAO's per-thread progress map.
	 */
	private static final int THREAD_ID = 1;
	private DownloadDao dao;
	private String downloadUrl;
	private String fileName;
	private File saveFile;
	private int fileSize;
	/**
	 * Bytes already in saveFile. The constructor sets it and download() advances it.
	 */
	private int downloadSize;

	public FileDownloader(Context context, String downloadUrl, File fileSaveDir, String fileName) throws IOException {
		this.dao = new DownloadDao(context);
		this.downloadUrl = downloadUrl;
		this.fileName = fileName;
		if (!fileSaveDir.exists()) {
			fileSaveDir.mkdirs();
		}
		this.saveFile = new File(fileSaveDir, fileName);
		// 先取文件大小：只读响应头，不读内容
		HttpURLConnection conn = openConnection();
		try {
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				this.fileSize = conn.getContentLength();
			}
		} finally {
			conn.disconnect();
		}
		// 上次没下完的：从记录的长度接着下（文件被删了或者记录不对就重新下）
		Map data = dao.getData(downloadUrl);
		Integer length = (Integer) data.get(THREAD_ID);
		// Resume only when a record exists, the file on disk is at least that long, and the
		// download isn't finished. For example, a record of 4000 with a 4096-byte file and size
		// 10000 resumes at 4000, while a record of 10000 starts over from 0.
		if (length != null && saveFile.exists() && length.intValue() <= saveFile.length()
				&& length.intValue() < fileSize) {
			this.downloadSize = length.intValue();
		} else {
			dao.delete(downloadUrl);
			this.downloadSize = 0;
		}
	}

	private HttpURLConnection openConnection() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setRequestMethod("GET");
		return conn;
	}

	public int getFileSize() {
		return fileSize;
	}

	/**
	 * 下载文件，listener收到文件名、文件大小和百分比；100只在文件下载完并记进has_download后才报。
	 */
	public void download(DownloadSizeListener listener) throws Exception {
		Map<Integer, Integer> progress = new HashMap<Integer, Integer>();
		progress.put(THREAD_ID, downloadSize);
		// On a fresh start the constructor has deleted the record, so it is created here; later
		// writes use update.
		if (dao.getData(downloadUrl).isEmpty()) {
			dao.save(downloadUrl, progress);
		}
		HttpURLConnection conn = openConnection();
		if (downloadSize > 0) {
			conn.setRequestProperty("Range", "bytes=" + downloadSize + "-");
		}
		RandomAccessFile out = null;
		InputStream in = null;
		try {
			int code = conn.getResponseCode();
			// A 200 means the Range header was ignored and the whole body follows, so the offset
			// goes back to 0. A 206 continues from the offset, and any other code fails.
			if (code == HttpURLConnection.HTTP_OK) {
				// 服务器不支持续传，从头下
				downloadSize = 0;
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("server response " + code);
			}
			out = new RandomAccessFile(saveFile, "rw");
			if (downloadSize == 0) {
				// Truncating keeps a shorter fresh download from leaving an old tail in the file.
				out.setLength(0);
			}
			// Resumed bytes are written after the part already kept.
			out.seek(downloadSize);
			in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int lastPercent = -1;
			int len;
			while (!DownloadControl.stop && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				downloadSize += len;
				// Capped at 99, so 100 is sent only after completion; for example, 5000 of 10000
				// gives 50. Writing the DAO only when the percent changes keeps it to about a
				// hundred updates.
				int percent = Math.min(99, (int) (downloadSize * 100L / fileSize));
				if (percent != lastPercent) {
					lastPercent = percent;
					progress.put(THREAD_ID, downloadSize);
					dao.update(downloadUrl, progress);
					listener.onDownloadSize(fileName, String.valueOf(fileSize), percent);
				}
			}
			progress.put(THREAD_ID, downloadSize);
			dao.update(downloadUrl, progress);
			// A stop keeps the saved progress and returns without recording the file as
			// downloaded.
			if (DownloadControl.stop) {
				return;
			}
			if (downloadSize < fileSize) {
				throw new IOException("download incomplete: " + downloadSize + "/" + fileSize);
			}
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
			conn.disconnect();
		}
		// 下载完成
		dao.delete(downloadUrl);
		dao.saveFile(fileName);
		listener.onDownloadSize(fileName, String.valueOf(fileSize), 100);
	}
}
