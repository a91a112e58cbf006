package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrivo.naocanduihua.PeopleDetailActivity;

final class PeopleDetailClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  PeopleDetailClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, PeopleDetailActivity.class);
    Bundle localBundle = new Bundle();
    // People must be Parcelable, and "key" names the bundle entry so the receiver knows where to
    // look.
    localBundle.putParcelable("people.detail", this.adapter.people);
    localIntent.putExtras(localBundle);
    localIntent.putExtra("key", "people.detail");
    this.adapter.activity.startActivity(localIntent);
  }
}
