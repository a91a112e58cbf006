package com.sky.manhua.adapter;

import android.content.Intent;
import android.view.View;

import com.telrivo.naocanduihua.PopularActivity;

final class FavoritesClickListener
  implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FavoritesClickListener(PeopleCenterAdapter paramPeopleCenterAdapter)
  {
    this.adapter = paramPeopleCenterAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // These two flags make PopularActivity show favourites rather than the popular list.
    Intent localIntent = new Intent(this.adapter.activity, PopularActivity.class);
    localIntent.putExtra("isFavor", true);
    localIntent.putExtra("isPopu", false);
    this.adapter.activity.startActivity(localIntent);
  }
}
