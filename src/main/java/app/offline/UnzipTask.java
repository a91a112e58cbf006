/*
 * Unzips a downloaded pack on a background thread, then opens it for reading. The parameters are
 * the zip path, the target folder and the pack name, in that order. It first deletes the folder
 * given by PathUtils.getUnZipDire(), then extracts. On the UI thread it dismisses the adapter's
 * dialog and starts TouchImageActivity with the unzipped folder. If the unzip failed, it shows a
 * toast and removes the pack's files and database row.
 */
package app.offline;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import app.download.db.DownloadDao;
import app.download.AppDownloadInfo;
import app.network.FileUtils;
import app.network.PathUtils;
import app.network.ZipUtils;

import com.stane.image.TouchImageActivity;

final class UnzipTask extends AsyncTask
{
  String name = "";
  String zipPath = "";
  AppDownloadInfo info;
  final OfflineAdapter adapter;
  public UnzipTask(OfflineAdapter adapter, AppDownloadInfo info)
  {
    this.adapter = adapter;
    this.info = info;
  }
  private Boolean unzip(String[] params) {
      boolean bool = false;
      try {
          this.zipPath = params[0];
          // An exception here or in unZipFile leaves bool false, which sends the post step to the
          // failure branch.
          FileUtils.DeleteFolder(PathUtils.getUnZipDire());
          bool = ZipUtils.unZipFile(params[0], params[1]);
      } catch (Exception e) {
          e.printStackTrace();
      }
      // name is set even after an exception, so onPostExecute always has the pack name.
      this.name = params[2];
      return Boolean.valueOf(bool);
  }

  @Override
  protected final Object doInBackground(Object... params) {
      return unzip((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result) {
      Boolean ret = (Boolean)result;
      super.onPostExecute(ret);

      this.adapter.progressDialog.dismiss();
      if (ret.booleanValue()) {
          Intent intent = new Intent(this.adapter.context, TouchImageActivity.class);
          // The path is rebuilt from the name with the same PathUtils call that
          // ButtonClickListener used for the target folder.
          intent.putExtra("filePath", PathUtils.getFaceUnZipDire(this.name));
          this.adapter.context.startActivity(intent);
      } else {
          Toast.makeText(this.adapter.context, "文件错误，请重新下载后阅读！", Toast.LENGTH_SHORT).show();
          try {
              this.info.setDownProgress(0);
              // This follows the icon-delete path in ButtonClickListener, so the pack goes back to
              // not downloaded.
              this.adapter.deleteFace(this.info);

              DownloadDao dao = new DownloadDao(this.adapter.context);
              dao.deleteFileName(this.info.getName());
          } catch (Exception e) {
              Toast.makeText(this.adapter.context, "删除失败", Toast.LENGTH_SHORT).show();
              e.printStackTrace();
          }
      }
  }
}
