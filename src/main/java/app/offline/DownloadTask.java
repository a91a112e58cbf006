/*
 * Runnable that OfflineAdapter's shared single-thread executor runs for one pack download. It
 * builds a FileDownloader from the adapter's context, the url, the target folder and the file
 * name. It downloads with a DownloadProgressListener that wraps this task. If the reported size is
 * not positive, or anything throws, it sends a what -1 message with url and fileName to
 * adapter.handler. DownloadHandler then resets the row.
 */
package app.offline;

import android.os.Message;

import java.io.File;

import app.callback.FileDownloader;

final class DownloadTask
  implements Runnable
{
  private final File file;
  private final String fileName;
  final OfflineAdapter adapter;
  final String url;

  DownloadTask(OfflineAdapter adapter, String url, File file, String fileName)
  {
    this.adapter = adapter;
    this.url = url;
    this.file = file;
    this.fileName = fileName;
  }

  @Override
  public final void run() {
    try {
      FileDownloader fileDownloader = new FileDownloader(this.adapter.context, this.url, this.file, this.fileName);
      // A size of 0 or less counts as failure, so download is never called.
      if (fileDownloader.getFileSize() <= 0) {
        Message msgS = new Message();
        msgS.what = -1;
        msgS.getData().putString("url", this.url);
        msgS.getData().putString("fileName", this.fileName);
        this.adapter.handler.sendMessage(msgS);
      }
      else
      {
        fileDownloader.download(new DownloadProgressListener(this));
      }
    }
    catch (Exception e) {
      // Errors from both the constructor and download end here, producing the same failure message
      // as a bad size.
      Message msgS = new Message();
      msgS.what = -1;
      msgS.getData().putString("url", this.url);
      msgS.getData().putString("fileName", this.fileName);
      this.adapter.handler.sendMessage(msgS);
    }
  }
}
