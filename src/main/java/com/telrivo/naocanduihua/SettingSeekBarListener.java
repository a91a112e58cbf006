/*
 * Applies manual screen brightness live as the settings seek bar moves. Every progress change goes
 * to applyManualLight, whether the user or code caused it. The touch start and stop events are
 * ignored.
 */
package com.telrivo.naocanduihua;

import android.widget.SeekBar;

final class SettingSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final SettingActivity activity;
    SettingSeekBarListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        this.activity.applyManualLight(seekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
