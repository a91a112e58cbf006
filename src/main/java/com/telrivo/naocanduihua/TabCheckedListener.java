package com.telrivo.naocanduihua;

import android.widget.CompoundButton;

final class TabCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final OldMainActivity activity;

    TabCheckedListener(OldMainActivity oldmainactivity)
    {
        activity = oldmainactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
            switch (compoundbutton.getId())
            {
            case 2131427542: 
                activity.tabHost.setCurrentTab(0);
                return;

            case 2131427543: 
                activity.tabHost.setCurrentTab(1);
                return;

            case 2131427544: 
                activity.tabHost.setCurrentTab(2);
                return;

            case 2131427545: 
                activity.tabHost.setCurrentTab(3);
                break;
            }
    }
}
