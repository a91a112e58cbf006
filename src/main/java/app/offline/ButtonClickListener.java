/*
 * Handles clicks on a download row's button and on its icon, since getView attaches this listener
 * to both. On the button, the step taken depends on the pack's state. A pack that is not
 * downloaded is queued on the shared executor and marked DOWNING. A pack that is downloading only
 * shows a toast. Any other state unzips the pack and opens it. On the icon, a click deletes an
 * installed pack, and only while the adapter is in edit mode.
 */
package app.offline;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import app.download.db.DownloadDao;
import app.download.AppDownloadInfo;
import app.network.AnalyticsUtils;
import app.network.PathUtils;

import com.stane.common.AppConfig;

final class ButtonClickListener
  implements View.OnClickListener
{
  AppDownloadInfo info;
  final OfflineAdapter adapter;

  public ButtonClickListener(OfflineAdapter adapter, AppDownloadInfo info)
  {
      this.adapter = adapter;
      this.info = info;
  }

  @Override
  public final void onClick(View v)
  {
      if (v.getId() == R.id.btn) {
          if (this.info.getState() == AppDownloadInfo.NO_DOWNLOAD) {
              AnalyticsUtils.GATrack(OfflineAdapter.GACategory, OfflineAdapter.GAAction, "下载离线漫画");
              String url = this.info.getUrl();
              File file = new File(PathUtils.getDownLoadFileDire());
              String fileName = this.info.getName();
              // The tag matches the one set on the row's progress layout in
              // OfflineAdapter.getView.
              LinearLayout layout = (LinearLayout)this.adapter.listView.findViewWithTag("layout_" + url);
              layout.setVisibility(View.VISIBLE);
              OfflineAdapter.executor.execute(new DownloadTask(this.adapter, url, file, fileName));

              ((Button)v).setText(R.string.stop);
              // Setting DOWNING right away means a second click shows the toast instead of queuing
              // another task.
              this.info.setState(AppDownloadInfo.DOWNING);
              // DownloadHandler takes this name back out of the list when the download fails or
              // finishes.
              AppConfig.downingFile.add(this.info.getName());
          } else if (this.info.getState() == AppDownloadInfo.DOWNING) {
              Toast.makeText(this.adapter.context, "正在下载", Toast.LENGTH_SHORT).show();
          } else {
              AnalyticsUtils.GATrack(OfflineAdapter.GACategory, OfflineAdapter.GAAction, "阅读");
              String fileName = this.info.getName();
              this.adapter.showProgressDialog();
              // The argument order matches UnzipTask.unzip, which reads the zip path, then the
              // target folder, then the pack name.
              new UnzipTask(this.adapter, this.info).execute(new String[] { PathUtils.getDownLoadFilePath(fileName), PathUtils.getFaceUnZipDire(fileName), fileName });
          }
      } else if ((this.adapter.editMode) && (this.info.getState() == AppDownloadInfo.INSTALLED)) {
          try {
              AnalyticsUtils.GATrack(OfflineAdapter.GACategory, OfflineAdapter.GAAction, "删除离线漫画");
              this.info.setDownProgress(0);
              // deleteFace only starts a DeleteTask, so the database row below is removed before
              // the files are. This catch sees only errors thrown synchronously, because
              // DeleteTask reports its own failure.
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
