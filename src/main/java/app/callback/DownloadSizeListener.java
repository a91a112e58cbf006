package app.callback;

/**
 * 下载回调函数
 */
public interface DownloadSizeListener {
	/**
	 * 下载回调
	 * 
	 * @param filename
	 * @param totalsize
	 * @param percent
	 */
	public void onDownloadSize(String filename, String totalsize,int percent);
}
