/*
 * Applies download events to the offline list on the thread that built the adapter, because
 * OfflineAdapter creates this handler in a field initializer. Every message carries "url" and
 * "fileName" in its data. what -1 marks a failure, and what 1 carries a percentage in "size". Each
 * item in adapter.items whose name matches fileName gets its state and progress updated. The
 * button, progress layout, bar and percent text are then found through the tags that getView set
 * from the item's url.
 */
package app.offline;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.download.AppDownloadInfo;

import com.stane.common.AppConfig;

final class DownloadHandler extends Handler
{
  final OfflineAdapter adapter;

  DownloadHandler(OfflineAdapter adapter)
  {
    this.adapter = adapter;
  }

  // what: -1 = download failed, 1 = progress update
  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what) {
    case -1:
      Toast.makeText(this.adapter.context, R.string.download_error, Toast.LENGTH_SHORT).show();
      // The layout is missing when the row is not currently shown, hence the null check.
      LinearLayout failedLayout = (LinearLayout)this.adapter.listView.findViewWithTag("layout_" + msg.getData().getString("url"));
      if (failedLayout != null)
        failedLayout.setVisibility(View.GONE);
      String failedName = msg.getData().getString("fileName");
      // The name leaves the downloading list, so a reload shows the pack as not downloaded.
      if (AppConfig.downingFile != null)
        AppConfig.downingFile.remove(failedName);
      // With the state fixed to NO_DOWNLOAD, only the branch that sets the spread text can run in
      // the loop below.
      int failedState = AppDownloadInfo.NO_DOWNLOAD;

      // Every item with a matching name is updated, not just the first one.
      for (int k = 0; k < this.adapter.items.size(); k++) {
        AppDownloadInfo failedInfo = (AppDownloadInfo)this.adapter.items.get(k);
        if (failedInfo.getName().equals(failedName)) {
          failedInfo.setState(failedState);
          failedInfo.setDownProgress(0);
          Button failedButton = (Button)this.adapter.listView.findViewWithTag("btn_" + failedInfo.getUrl());
          if (failedButton != null)
            if (failedState == AppDownloadInfo.DOWNING)
              failedButton.setText(R.string.stop);
            else if (failedState == AppDownloadInfo.NO_DOWNLOAD)
              failedButton.setText(R.string.spread);
            else
              this.adapter.notifyDataSetChanged();
        }
      }
      break;
    case 1:
      // size is read as a percent. Below 100 the pack is still downloading; at 100 or more it is
      // finished. For example, size 42 sets DOWNING with progress 42, and the row then shows
      // "42%".
      int size = msg.getData().getInt("size");

      String url = msg.getData().getString("url");
      String fileName = msg.getData().getString("fileName");
      if (size < 100) {
        int progressState = AppDownloadInfo.DOWNING;
        for (int k = 0; k < this.adapter.items.size(); k++) {
          AppDownloadInfo progressInfo = (AppDownloadInfo)this.adapter.items.get(k);
          if (progressInfo.getName().equals(fileName)) {
            progressInfo.setState(progressState);
            progressInfo.setDownProgress(size);
            Button progressButton = (Button)this.adapter.listView.findViewWithTag("btn_" + progressInfo.getUrl());
            if (progressButton != null)
              if (progressState == AppDownloadInfo.DOWNING)
                progressButton.setText(R.string.stop);
              else if (progressState == AppDownloadInfo.NO_DOWNLOAD)
                progressButton.setText(R.string.spread);
              else
                this.adapter.notifyDataSetChanged();
          }
        }
      } else {
        // A finished download leaves the downloading list just as a failed one does.
        if (AppConfig.downingFile != null)
          AppConfig.downingFile.remove(fileName);
        // INSTALLED matches neither text branch, so a visible button triggers
        // notifyDataSetChanged. getView then redraws it in the installed style.
        int finishedState = AppDownloadInfo.INSTALLED;
        for (int k = 0; k < this.adapter.items.size(); k++) {
          AppDownloadInfo finishedInfo = (AppDownloadInfo)this.adapter.items.get(k);
          if (finishedInfo.getName().equals(fileName))
          {
            finishedInfo.setState(finishedState);
            finishedInfo.setDownProgress(100);
            Button finishedButton = (Button)this.adapter.listView.findViewWithTag("btn_" + finishedInfo.getUrl());
            if (finishedButton != null)
              if (finishedState == AppDownloadInfo.DOWNING)
                finishedButton.setText(R.string.stop);
              else if (finishedState == AppDownloadInfo.NO_DOWNLOAD)
                finishedButton.setText(R.string.spread);
              else
                this.adapter.notifyDataSetChanged();
          }
        }
      }
      // Runs for both progress and finish messages, so the bar and text always show the latest
      // size.
      LinearLayout layout = (LinearLayout)this.adapter.listView.findViewWithTag("layout_" + url);
      if (layout != null) {
        layout.setVisibility(View.VISIBLE);
        // The bar is looked up without a null check. This relies on getView tagging the bar and
        // the layout of the same row together.
        ProgressBar progressBar = (ProgressBar)this.adapter.listView.findViewWithTag("bar_" + url);
        progressBar.setProgress(size);
        ((TextView)this.adapter.listView.findViewWithTag("percent_" + url)).setText(new StringBuilder(String.valueOf(size)).append("%").toString());

        // Once size reaches the bar's maximum, the progress area is hidden again.
        if (size >= progressBar.getMax()) {
          layout.setVisibility(View.GONE);
        }
      }

    // Case 1 falls through to here, and this case only breaks.
    default:
      break;
    }
  }
}
