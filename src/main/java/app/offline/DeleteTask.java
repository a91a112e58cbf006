/*
 * Deletes a pack's downloaded files on a background thread. Afterwards, on the UI thread, it
 * dismisses the adapter's progress dialog, which OfflineAdapter.deleteFace opened. It then redraws
 * the list, or shows a toast if the delete threw.
 */
package app.offline;

import android.os.AsyncTask;
import android.widget.Toast;

import app.download.AppDownloadInfo;
import app.network.FileUtils;
import app.network.PathUtils;

final class DeleteTask extends AsyncTask
{
  final OfflineAdapter adapter;
  AppDownloadInfo info;

  public DeleteTask(OfflineAdapter adapter,AppDownloadInfo info) {
      this.adapter = adapter;
      this.info = info;
  }
  private Boolean deleteFiles() {
      boolean ret = false;
      try {
          FileUtils.DeleteFolder(PathUtils.getDownLoadFilePath(info.getName()));
          // The state is reset only when DeleteFolder returns without throwing, so the redraw then
          // shows the row as not downloaded.
          this.info.setState(AppDownloadInfo.NO_DOWNLOAD);
          ret = true;
      } catch (Exception e) {
          e.printStackTrace();
      }
      return Boolean.valueOf(ret);
  }
  @Override
  protected final Object doInBackground(Object... params) {
      return deleteFiles();
  }

  @Override
  protected final void onPostExecute(Object result) {
      // Every path in deleteFiles returns a non-null Boolean, so this cast and the unboxing below
      // cannot fail.
      Boolean ret = (Boolean)result;
      super.onPostExecute(ret);
      this.adapter.progressDialog.dismiss();
      if (ret.booleanValue()) {
          this.adapter.notifyDataSetChanged();
      } else {
          Toast.makeText(adapter.context, "删除失败", Toast.LENGTH_SHORT).show();
            
      }
  }
}
