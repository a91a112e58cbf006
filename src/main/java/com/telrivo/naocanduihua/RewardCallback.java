/*
 * Receives the reward list loaded after an article, stores it on JokeDetailActivity and hands it
 * to the comment adapter.
 */
package com.telrivo.naocanduihua;

import java.util.ArrayList;
import java.util.List;

final class RewardCallback implements com.sky.manhua.comment.DataCallback
{

    @Override
    public final void dataBack(String key, List arraylist)
    {
        ArrayList arraylist1 = (ArrayList)arraylist;
        // A null or empty list keeps the previous rewards and leaves the adapter alone.
        if(arraylist != null && arraylist.size() != 0)
        {
            activity.rewards = arraylist1;
            activity.commentAdapter.reSetReward(activity.rewards);
        }
    }

    final JokeDetailActivity activity;

    RewardCallback(JokeDetailActivity activity)
    {
        this.activity = activity;
    }
}
