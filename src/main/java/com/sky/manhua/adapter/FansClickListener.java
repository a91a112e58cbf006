/*
 * Opens the fan list of the shown person with the fan count and numeric id, then hides the
 * new-fans badge that PeopleCenterAdapter tagged "funs_new" in the header row.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.FunsActivity;
import com.sky.manhua.entity.PeopleCenter;

final class FansClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FansClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, FunsActivity.class);
    intent.putExtra("type", PeopleCenter.FUN_TYPE);
    intent.putExtra("funsCount", this.adapter.people.getFollows());
    // Integer.parseInt throws NumberFormatException for a non-numeric id, and the screen is then
    // not opened.
    intent.putExtra("id", Integer.parseInt(this.adapter.people.getId()));
    this.adapter.activity.startActivity(intent);
    // The lookup returns null when the header row is not attached to the list view, and the badge
    // is then left as it is.
    View badge = this.adapter.listView.findViewWithTag("funs_new");
    if (badge != null)
    {
      badge.setVisibility(View.GONE);
    }
  }
}
