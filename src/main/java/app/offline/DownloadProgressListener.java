package app.offline;

import android.os.Message;

import app.callback.DownloadSizeListener;

/**
 * Passes the downloader's progress to the adapter's DownloadHandler: what = 1 with the percent in
 * "size", plus the item's "url" and "fileName".
 */
final class DownloadProgressListener implements DownloadSizeListener
{
  final DownloadTask task;

  DownloadProgressListener(DownloadTask task)
  {
    this.task = task;
  }

  @Override
  public final void onDownloadSize(String filename, String totalsize, int percent)
  {
    Message msg = new Message();
    msg.what = 1;
    msg.getData().putInt("size", percent);
    msg.getData().putString("url", this.task.url);
    msg.getData().putString("fileName", filename);
    this.task.adapter.handler.sendMessage(msg);
  }
}
