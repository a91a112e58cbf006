/*
 * Opens the message screen and hides the new-message count tagged "msg_new"; if the header row is
 * not attached to the list view the lookup is null and the count stays visible.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.MsgActivity;

final class MessageClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  MessageClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, MsgActivity.class);
    this.adapter.activity.startActivity(intent);
    View badge = this.adapter.listView.findViewWithTag("msg_new");
    if (badge != null)
    {
      badge.setVisibility(View.GONE);
    }
  }
}
