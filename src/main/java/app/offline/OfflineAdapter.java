/*
 * List adapter that shows one AppDownloadInfo per row of the offline packs list. getView tags each
 * row's button, percent text, bar and layout with a prefix plus the item's url.
 * ButtonClickListener and DownloadHandler find live views through listView.findViewWithTag on
 * those tags. All instances share one static single-thread executor for downloads. Dialog-backed
 * tasks reuse the lazily built progressDialog, which each task dismisses when it finishes.
 */
package app.offline;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.AppDownloadInfo;
import app.ui.LoadingDialog;

public final class OfflineAdapter extends BaseAdapter
{
  public static final String GACategory = "DownLoadAdapter";
  public static final String GAAction = "离线相关";
  /**
   * Static, so every adapter instance queues onto the same pool.
   */
  static ExecutorService executor;
  /**
   * Handler() binds to the constructing thread's Looper, so the adapter must be built on a thread
   * that has one, normally the UI thread.
   */
  public Handler handler = new DownloadHandler(this);
  ListView listView;
  /**
   * Built on first use by showProgressDialog and reused afterwards; DeleteTask and UnzipTask
   * dismiss it.
   */
  LoadingDialog progressDialog;
  Context context;
  /**
   * Each item is cast to AppDownloadInfo wherever it is read.
   */
  ArrayList items;
  /**
   * Chosen by position modulo 5; for example, position 7 uses index 2, delete_face_3.
   */
  private int[] icons = { R.drawable.delete_face_1, R.drawable.delete_face_2, R.drawable.delete_face_3, R.drawable.delete_face_4, R.drawable.delete_face_5 };
  /**
   * While true, installed rows show the select icon and icon clicks delete.
   */
  boolean editMode;
  private LayoutInflater inflater;

  public OfflineAdapter(Context context, ArrayList items, ListView listView)
  {
    this.context = context;
    this.items = items;
    this.listView = listView;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    // Adapters share one pool with one thread, created when none is usable, so queued downloads run
    // one at a time.
    if (executor == null || executor.isShutdown()) {
      executor = Executors.newFixedThreadPool(1);
    }
  }

  /**
   * Reuses one dialog, so repeated calls show the same instance.
   */
  final void showProgressDialog() { if (this.progressDialog == null) {
      this.progressDialog = new LoadingDialog(this.context);
    }
    this.progressDialog.show();
  }

  public final void chageEditState() {
    // The redraw makes every visible icon switch between the select icon and the cycled icons.
    this.editMode = (!this.editMode);
    notifyDataSetChanged();
  }

  public final void deleteFace(AppDownloadInfo info) {
    showProgressDialog();
    // The task ignores its arguments, so an empty array is passed.
    new DeleteTask(this, info).execute(new String[0]);
  }

  @Override
  public final int getCount()
  {
    // A null list is treated as empty, giving zero rows.
    if (this.items != null) {
      return this.items.size();
    }
    return 0;
  }

  public final boolean getEditState()
  {
    return this.editMode;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder viewHolder;
    // A recycled row already holds its ViewHolder in its tag, so lookups by id happen only when a
    // row is inflated.
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.list_item_download, null);
      viewHolder = new ViewHolder(this, convertView);
      convertView.setTag(viewHolder);
    }
    else {
      viewHolder = (ViewHolder)convertView.getTag();
    }
    AppDownloadInfo info = (AppDownloadInfo)this.items.get(position);
    viewHolder.name.setText(info.getName());
    // An empty or null size leaves the date line blank instead of showing the date without a size.
    if (TextUtils.isEmpty(info.getSize()))
      viewHolder.date.setText("");
    else
      viewHolder.date.setText(new StringBuilder(String.valueOf(info.getDate())).append("(").append(info.getSize()).append(")").toString());
    // A fresh listener on each bind keeps a recycled button pointing at this position's item, not
    // an earlier one.
    viewHolder.button.setOnClickListener(new ButtonClickListener(this, info));
    // Tags are reset on every bind because a recycled row still carries the previous item's url.
    viewHolder.button.setTag("btn_" + info.getUrl());
    viewHolder.percent.setTag("percent_" + info.getUrl());
    viewHolder.percent.setText(new StringBuilder(String.valueOf(info.getDownProgress())).append("%").toString());
    viewHolder.progressBar.setTag("bar_" + info.getUrl());
    viewHolder.progressBar.setProgress(info.getDownProgress());
    viewHolder.layout.setTag("layout_" + info.getUrl());
    // The progress area is shown while downloading. It is also shown for a stopped partial
    // download, such as NO_DOWNLOAD at 40, but not at 0 or 100.
    if (info.getState() == AppDownloadInfo.DOWNING) {
      viewHolder.layout.setVisibility(View.VISIBLE);
    }
    else if ((info.getState() == AppDownloadInfo.NO_DOWNLOAD) && (info.getDownProgress() > 0) && (info.getDownProgress() < 100))
    {
      viewHolder.layout.setVisibility(View.VISIBLE);
    }
    else {
      viewHolder.layout.setVisibility(View.GONE);
    }

    // A state other than NO_DOWNLOAD and DOWNING gets white text, the default background and the
    // download label.
    if (info.getState() == AppDownloadInfo.NO_DOWNLOAD) {
      viewHolder.button.setBackgroundResource(R.drawable.edit_btn);
      viewHolder.button.setText(R.string.spread);
      viewHolder.button.setTextColor(this.context.getResources().getColor(android.R.color.black));
    }
    else if (info.getState() == AppDownloadInfo.DOWNING) {
      viewHolder.button.setBackgroundResource(R.drawable.edit_btn);
      viewHolder.button.setTextColor(this.context.getResources().getColor(android.R.color.black));
      viewHolder.button.setText(R.string.stop);
    }
    else {
      viewHolder.button.setBackgroundResource(R.drawable.btn_default);
      viewHolder.button.setTextColor(this.context.getResources().getColor(android.R.color.white));
      viewHolder.button.setText(R.string.download);
    }
    // In edit mode, only installed rows get the select icon, which marks the rows a click can
    // delete.
    if ((this.editMode) && (info.getState() == AppDownloadInfo.INSTALLED))
      viewHolder.icon.setImageResource(R.drawable.list_item_select_icon);
    else {
      viewHolder.icon.setImageResource(this.icons[(position % 5)]);
    }
    // The same listener class serves the icon; it tells the two views apart by checking whether
    // the id is R.id.btn.
    viewHolder.icon.setOnClickListener(new ButtonClickListener(this, info));
    return convertView;
  }
}
