/*
 * Follows or unfollows the shown person for the signed-in user. The current focused state picks
 * the unfollow or follow endpoint, the request URL is built from the person's id and the user's
 * token and uid, and DataLoader is given that URL together with a FollowCallback on this adapter.
 */
package com.sky.manhua.adapter;

import android.view.View;

import com.telrivo.naocanduihua.ApplicationContext;
import com.sky.manhua.comment.DataLoader;

final class FocusClickListener implements View.OnClickListener
{
  final PeopleCenterAdapter adapter;

  FocusClickListener(PeopleCenterAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    // Without a signed-in user the click does nothing; unlike the head-image tap, no login screen
    // is opened.
    if (ApplicationContext.user != null)
    {
      String url;
      // A person already followed gets the unfollow request; otherwise the follow request is sent.
      if (adapter.people.isFocused()) {
    	  url = "https://api.comics.example/users/" + adapter.people.getId() + "/unfollow.app?client_id=YOUR_CLIENT_ID" + "&access_token=" + ApplicationContext.user.getToken() + "&user_id=" + ApplicationContext.user.getUid();
          new DataLoader().loadUserFocus(url, new FollowCallback(adapter, false));
      } else {
    	  url = "https://api.comics.example/users/" + adapter.people.getId() + "/follow.app?client_id=YOUR_CLIENT_ID" + "&access_token=" + ApplicationContext.user.getToken() + "&user_id=" + ApplicationContext.user.getUid();
          new DataLoader().loadUserFocus(url, new FollowCallback(adapter, false));
      }
    }
  }
}
