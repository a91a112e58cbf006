/*
 * Handles a tap on the head image in the owner's own center: a signed-in user gets the
 * gallery-or-camera dialog, anyone else is sent to LoginActivity with request code 100.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.ApplicationContext;
import com.telrivo.naocanduihua.LoginActivity;

final class HeadImageClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  HeadImageClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    if (ApplicationContext.user != null)
    {
      PeopleCenterAdapter.showHeadPhotoDialog(this.adapter);
    }
    else
    {
      Intent intent = new Intent(this.adapter.activity, LoginActivity.class);
      this.adapter.activity.startActivityForResult(intent, PeopleCenterAdapter.LOGIN_RESQUEST_CODE);
    }
  }
}
