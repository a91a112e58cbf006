/*
 * Holds one row's child views, looked up once by id when the row is inflated. getView stores the
 * holder in the row's tag and reads it back for recycled rows.
 */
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

  /**
   * The view must be inflated from list_item_download. Any id missing from that layout leaves its
   * field null.
   */
  public ViewHolder(OfflineAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.view = view;
    this.name = ((TextView)view.findViewById(R.id.name));
    this.date = ((TextView)view.findViewById(R.id.date));
    this.button = ((Button)view.findViewById(R.id.btn));
    this.progressBar = ((ProgressBar)view.findViewById(R.id.progress));
    this.percent = ((TextView)view.findViewById(R.id.percent));
    this.layout = ((LinearLayout)view.findViewById(R.id.layout));
    this.icon = ((ImageView)view.findViewById(R.id.icon));
  }
}
