/*
 * Times a recording while CommentInputBar.stateNone equals stateCancel. Every 200 ms it adds 0.2
 * to peakLevel and posts the current amplitude as what 1. Once peakLevel reaches a non-zero
 * maxRecordSeconds it posts what 0, whose handler changes the state and ends the loop.
 */
package com.sky.manhua.comment;

import android.os.Handler;

final class VoiceRecordTimer implements Runnable{
	final CommentInputBar owner;
	Handler handler;
	
	VoiceRecordTimer(CommentInputBar inputBar) {
		this.owner = inputBar;
		handler = new VoiceRecordHandler(this);
	}

	
	@Override
	public final void run() {
		CommentInputBar.peakLevel = 0;
		while (CommentInputBar.stateNone == CommentInputBar.stateCancel) {
			// A maxRecordSeconds of 0 means no limit; with 60, the stop comes after about 300
			// ticks.
			if ((CommentInputBar.peakLevel >= CommentInputBar.maxRecordSeconds) && (CommentInputBar.maxRecordSeconds != 0)) {
				handler.sendEmptyMessage(0);// maximum record time reached, stop recording
			} else {
				try {
					// sample the amplitude every 0.2 seconds
					Thread.sleep(200);
					CommentInputBar.peakLevel += 0.2;

					// Checked again after the sleep because the recording may have ended
					// meanwhile; no amplitude is read then.
					if (CommentInputBar.stateNone == CommentInputBar.stateCancel){
						CommentInputBar.amplitude = owner.helper.getAmplitude();
						handler.sendEmptyMessage(1);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
