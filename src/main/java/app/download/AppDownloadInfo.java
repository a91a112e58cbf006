/*
 * Holds one app's download entry: its id, name, icon and download URLs, date, size text, progress
 * and state. It is a plain mutable holder that only stores what the setters are given.
 */
package app.download;

/**
 * app下载信息
 */
public final class AppDownloadInfo {
	/**
	 * The state codes are not contiguous, and a new object's state of 0 matches none of them.
	 */
	public static final int INSTALLED = 1;// 已安装
	public static final int NO_DOWNLOAD = 4; // 需要下载
	public static final int DOWNING = 6;// 下载中

	private int id;
	private String name;
	private String iconUrl;
	private String url;
	private String date;
	private String size;
	/**
	 * The setter accepts any int; no range is enforced here.
	 */
	private int downProgress;
	private int state;

	public final String getDate() {
		return date;
	}

	public final int getDownProgress() {
		return downProgress;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getSize() {
		return size;
	}

	public final int getState() {
		return state;
	}

	public final String getUrl() {
		return url;
	}

	public final void setDate(final String date) {
		this.date = date;
	}

	public final void setDownProgress(final int downProgress) {
		this.downProgress = downProgress;
	}

	public final void setIconUrl(final String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final void setSize(final String size) {
		this.size = size;
	}

	public final void setState(final int state) {
		this.state = state;
	}

	public final void setUrl(final String url) {
		this.url = url;
	}

}
