/*
 * Starts LoginActivity from the login hint in the owner's own center, flagging isMyCenter and
 * using request code 100 so the result comes back to the hosting activity.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  LoginClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, LoginActivity.class);
    intent.putExtra("isMyCenter", true);
    this.adapter.activity.startActivityForResult(intent, PeopleCenterAdapter.LOGIN_RESQUEST_CODE);
  }
}
