/*
 * Opens PeopleDetailActivity with the current person parcelled into the extras under
 * "people.detail", plus a "key" extra holding that same name. The person is read when clicked, so
 * after resetData the new person is sent.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrivo.naocanduihua.PeopleDetailActivity;

final class PeopleDetailClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  PeopleDetailClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, PeopleDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("people.detail", this.adapter.people);
    intent.putExtras(bundle);
    intent.putExtra("key", "people.detail");
    this.adapter.activity.startActivity(intent);
  }
}
