package app.offline;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ViewHolder
{
  View view;
  ImageView icon;
  Button button;
  TextView name;
  TextView date;
  ProgressBar progressBar;
  TextView percent;
  LinearLayout layout;
  final OfflineAdapter adapter;

  public ViewHolder(OfflineAdapter paramDownloadAdapter, View paramView)
  {
    this.adapter = paramDownloadAdapter;
    this.view = paramView;
    this.name = ((TextView)paramView.findViewById(R.id.name));
    this.date = ((TextView)paramView.findViewById(R.id.date));
    this.button = ((Button)paramView.findViewById(R.id.btn));
    this.progressBar = ((ProgressBar)paramView.findViewById(R.id.progress));
    this.percent = ((TextView)paramView.findViewById(R.id.percent));
    this.layout = ((LinearLayout)paramView.findViewById(R.id.layout));
    this.icon = ((ImageView)paramView.findViewById(R.id.icon));
  }
}
