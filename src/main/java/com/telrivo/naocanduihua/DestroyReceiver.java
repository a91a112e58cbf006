/*
 * Closes this JokeDetailActivity when it receives a matching broadcast, clearing
 * shouldNotifyFinish before finish is called.
 */
package com.telrivo.naocanduihua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//广播接收器,收到销毁广播时,销毁自己
final class DestroyReceiver extends BroadcastReceiver
{

    final JokeDetailActivity activity;

    DestroyReceiver(JokeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context arg0, Intent intent)
    {
        if(intent.getAction().equals("jokedetail.destory"))
        {
            int i = intent.getIntExtra("destoryIndex", -1);
            // Example: with currentIndex 3, only an index of 5 closes the activity. A missing
            // extra reads as -1 and is ignored.
            if(i != -1 && i == activity.currentIndex + 2)
            {
                activity.shouldNotifyFinish = false;
                activity.finish();
                return;
            }
        }
    }
}
