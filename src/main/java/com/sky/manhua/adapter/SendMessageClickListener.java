package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.SendMsgActivity;

final class SendMessageClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  SendMessageClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Opens the compose screen, passing the viewed person's id and name as the recipient.
    Intent localIntent = new Intent(this.adapter.activity, SendMsgActivity.class);
    localIntent.putExtra("tid", Integer.parseInt(this.adapter.people.getId()));
    localIntent.putExtra("tname", this.adapter.people.getName());
    this.adapter.activity.startActivity(localIntent);
  }
}
