/*
 * Opens PopularActivity in favorites mode; PeopleCenterAdapter attaches this listener only in the
 * owner's own center and only when the favorites count is non-zero.
 */
package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PopularActivity;

final class FavoritesClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FavoritesClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.adapter.activity, PopularActivity.class);
    // isFavor true with isPopu false asks the screen for the favorites list rather than the
    // popular one.
    intent.putExtra("isFavor", true);
    intent.putExtra("isPopu", false);
    this.adapter.activity.startActivity(intent);
  }
}
