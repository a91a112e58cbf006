package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.MsgActivity;

final class MessageClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  MessageClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, MsgActivity.class);
    this.adapter.activity.startActivity(localIntent);
    // Clears the new-message badge at once. The view is null when the header row is not currently
    // attached.
    View localView = this.adapter.listView.findViewWithTag("msg_new");
    if (localView != null)
    {
      localView.setVisibility(8);
    }
  }
}
