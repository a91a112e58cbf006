/*
 * Timer task that toggles the soft keyboard for the send-message screen.
 */
package com.telrivo.naocanduihua;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask
{
	final SendMsgActivity activity;
    private final InputMethodManager inputManager;
    ShowKeyboardTask(final SendMsgActivity activity, final InputMethodManager inputManager) {
        this.activity = activity;
        this.inputManager = inputManager;
    }

    @Override
    public final void run() {
        // Runs on the Timer's thread. It passes show flags 0 and hide flags 2 (HIDE_NOT_ALWAYS).
        this.inputManager.toggleSoftInput(0, 2);
    }
}
