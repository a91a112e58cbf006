/*
 * Maps the four tab buttons to tabs 0 to 3 of the activity's TabHost, acting only when a button
 * becomes checked.
 */
package com.telrivo.naocanduihua;

import android.widget.CompoundButton;

final class TabCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final OldMainActivity activity;

    TabCheckedListener(OldMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Only a newly checked button switches tabs; uncheck events are ignored.
        if (flag)
            switch (compoundbutton.getId())
            {
            case R.id.btn_hot: 
                activity.tabHost.setCurrentTab(0);
                return;

            case R.id.btn_load: 
                activity.tabHost.setCurrentTab(1);
                return;

            case R.id.btn_public: 
                activity.tabHost.setCurrentTab(2);
                return;

            case R.id.btn_my: 
                activity.tabHost.setCurrentTab(3);
                break;
            }
    }
}
