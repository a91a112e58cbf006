package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;

final class FansClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FansClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, FunsActivity.class);
    // Type 17 lists this person's fans.
    localIntent.putExtra("type", 17);
    localIntent.putExtra("funsCount", this.adapter.people.getFollows());
    // This throws NumberFormatException if the id is not a decimal integer.
    localIntent.putExtra("id", Integer.parseInt(this.adapter.people.getId()));
    this.adapter.activity.startActivity(localIntent);
    // Hides the new-fans marker. It is null when the header row is not attached.
    View localView = this.adapter.listView.findViewWithTag("funs_new");
    if (localView != null)
    {
      localView.setVisibility(8);
    }
  }
}
