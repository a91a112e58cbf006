/*
 * Shared volatile flag that the download loop polls to stop downloading.
 */
package app.callback;

/**
 * 下载控制：stop为true时FileDownloader停止正在进行的下载（已下载的长度记在filedownlog里，下次可以续传）。
 * 离开下载页面时置为true，打开下载页面时复位为false。
 */
public final class DownloadControl {
	public static volatile boolean stop;
}
