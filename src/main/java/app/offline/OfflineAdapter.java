package app.offline;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.AppDownloadInfo;
import app.ui.LoadingDialog;

/**
 * Item states as this package sets them: 6 while progress is below 100, 1 once progress reaches
 * 100, and 4 after a failure or a delete.
 */
public final class OfflineAdapter extends BaseAdapter
{
  public static final String GACategory = "DownLoadAdapter";
  public static final String GAAction = "离线相关";
  static ExecutorService executor;
  /**
   * Handler() binds to the looper of the thread that builds the adapter. Messages from
   * DownloadTask's worker thread are therefore handled on that thread.
   */
  public Handler handler = new DownloadHandler(this);
  ListView listView;
  LoadingDialog progressDialog;
  Context context;
  ArrayList items;
  private int[] icons = { R.drawable.delete_face_1, R.drawable.delete_face_2, R.drawable.delete_face_3, R.drawable.delete_face_4, R.drawable.delete_face_5 };
  boolean editMode;
  private LayoutInflater inflater;

  public OfflineAdapter(Context paramContext, ArrayList paramArrayList, ListView paramListView)
  {
    this.context = paramContext;
    this.items = paramArrayList;
    this.listView = paramListView;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    // Adapters share one pool with one thread, created when none is usable, so queued downloads run
    // one at a time.
    if (executor == null || executor.isShutdown()) {
      executor = Executors.newFixedThreadPool(1);
    }
  }

  /**
   * The dialog is created once and then reused. DeleteTask and UnzipTask dismiss it, so it must
   * exist before either task finishes.
   */
  final void showProgressDialog() { if (this.progressDialog == null) {
      this.progressDialog = new LoadingDialog(this.context);
    }
    this.progressDialog.show();
  }

  public final void chageEditState() {
    this.editMode = (!this.editMode);
    notifyDataSetChanged();
  }

  public final void deleteFace(AppDownloadInfo paramAppDownloadInfo) {
    showProgressDialog();
    new DeleteTask(this, paramAppDownloadInfo).execute(new String[0]);
  }

  @Override
  public final int getCount()
  {
    // A null list counts as empty.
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
  public final Object getItem(int paramInt)
  {
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder viewHolder;
    if (paramView == null) {
      // A recycled row keeps its ViewHolder in the tag, so the child views are looked up only when
      // a row is first inflated.
      paramView = this.inflater.inflate(R.layout.list_item_download, null);
      viewHolder = new ViewHolder(this, paramView);
      paramView.setTag(viewHolder);
    }
    else {
      viewHolder = (ViewHolder)paramView.getTag();
    }
    AppDownloadInfo localAppDownloadInfo = (AppDownloadInfo)this.items.get(paramInt);
    viewHolder.name.setText(localAppDownloadInfo.getName());
    if (TextUtils.isEmpty(localAppDownloadInfo.getSize()))
      viewHolder.date.setText("");
    else
      viewHolder.date.setText(new StringBuilder(String.valueOf(localAppDownloadInfo.getDate())).append("(").append(localAppDownloadInfo.getSize()).append(")").toString());
    // A new listener is bound on every call, because a recycled row may now show a different item.
    viewHolder.button.setOnClickListener(new ButtonClickListener(this, localAppDownloadInfo));
    // The URL-based tags let DownloadHandler find this row's views with findViewWithTag without
    // holding row references.
    viewHolder.button.setTag("btn_" + localAppDownloadInfo.getUrl());
    viewHolder.percent.setTag("percent_" + localAppDownloadInfo.getUrl());
    viewHolder.percent.setText(new StringBuilder(String.valueOf(localAppDownloadInfo.getDownProgress())).append("%").toString());
    viewHolder.progressBar.setTag("bar_" + localAppDownloadInfo.getUrl());
    viewHolder.progressBar.setProgress(localAppDownloadInfo.getDownProgress());
    viewHolder.layout.setTag("layout_" + localAppDownloadInfo.getUrl());
    // The progress area is visible (0) while downloading, or for state 4 when the progress lies
    // strictly between 0 and 100, such as 37. Otherwise it is GONE (8). A failure resets progress
    // to 0, which hides it.
    if (localAppDownloadInfo.getState() == 6) {
      viewHolder.layout.setVisibility(0);
    }
    else if ((localAppDownloadInfo.getState() == 4) && (localAppDownloadInfo.getDownProgress() > 0) && (localAppDownloadInfo.getDownProgress() < 100))
    {
      viewHolder.layout.setVisibility(0);
    }
    else {
      viewHolder.layout.setVisibility(8);
    }
    Button localButton = viewHolder.button;
    ProgressBar localProgressBar = viewHolder.progressBar;

    if (localAppDownloadInfo.getState() == 4) {
      localButton.setBackgroundResource(R.drawable.edit_btn);
      localButton.setText(R.string.spread);
      localButton.setTextColor(this.context.getResources().getColor(17170444));
    }
    else if (localAppDownloadInfo.getState() == 6) {
      localButton.setBackgroundResource(R.drawable.edit_btn);
      localButton.setTextColor(this.context.getResources().getColor(17170444));
      localButton.setText(R.string.stop);
    }
    else {
      localButton.setBackgroundResource(R.drawable.btn_default);
      localButton.setTextColor(this.context.getResources().getColor(android.R.color.white));
      localButton.setText(R.string.download);
    }
    // The selection icon marks only finished items in edit mode, and only those can be deleted by
    // tapping the icon.
    if ((this.editMode) && (localAppDownloadInfo.getState() == 1))
      viewHolder.icon.setImageResource(R.drawable.list_item_select_icon);
    else {
      // Cycles through the five face icons by position. For example, position 7 uses icons[2].
      viewHolder.icon.setImageResource(this.icons[(paramInt % 5)]);
    }
    // Icon clicks reach the non-button branch of ButtonClickListener, which acts only in edit mode
    // for state 1.
    viewHolder.icon.setOnClickListener(new ButtonClickListener(this, localAppDownloadInfo));
    return paramView;
  }
}
