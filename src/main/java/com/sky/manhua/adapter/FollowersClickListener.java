package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;

final class FollowersClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FollowersClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, FunsActivity.class);
    // Type 18 lists whom this person follows, while FansClickListener uses 17.
    localIntent.putExtra("type", 18);
    localIntent.putExtra("funsCount", this.adapter.people.getForcus());
    // This throws NumberFormatException if the id is not a decimal integer.
    localIntent.putExtra("id", Integer.parseInt(this.adapter.people.getId()));
    this.adapter.activity.startActivity(localIntent);
  }
}
