/*
 * Opens SendMsgActivity addressed to the shown person, passing the numeric id as "tid" and the
 * name as "tname"; the adapter attaches this only in a visitor's view.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.SendMsgActivity;

final class SendMessageClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  SendMessageClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, SendMsgActivity.class);
    // Integer.parseInt throws NumberFormatException for a non-numeric id, before the activity
    // starts.
    intent.putExtra("tid", Integer.parseInt(this.adapter.people.getId()));
    intent.putExtra("tname", this.adapter.people.getName());
    this.adapter.activity.startActivity(intent);
  }
}
