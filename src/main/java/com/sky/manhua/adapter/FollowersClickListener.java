/*
 * Opens FunsActivity on the list of people the shown person follows, using the same extras as the
 * fans screen but with FORCUS_TYPE and the follow count under "funsCount".
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;
import com.sky.manhua.entity.PeopleCenter;

final class FollowersClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FollowersClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, FunsActivity.class);
    intent.putExtra("type", PeopleCenter.FORCUS_TYPE);
    intent.putExtra("funsCount", this.adapter.people.getForcus());
    // Integer.parseInt throws NumberFormatException for a non-numeric id, before the activity
    // starts.
    intent.putExtra("id", Integer.parseInt(this.adapter.people.getId()));
    this.adapter.activity.startActivity(intent);
  }
}
