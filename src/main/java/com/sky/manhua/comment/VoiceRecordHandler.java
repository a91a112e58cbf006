/*
 * Runs on the Looper of the thread that built its VoiceRecordTimer and applies the timer's
 * messages to CommentInputBar. what 0 ends a recording and either rejects or sends it; what 1
 * refreshes the volume icon.
 */
package com.sky.manhua.comment;

import android.os.Handler;
import android.os.Message;

import com.telrivo.naocanduihua.R;

final class VoiceRecordHandler extends Handler{
	final VoiceRecordTimer timer;
	
	VoiceRecordHandler(VoiceRecordTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (CommentInputBar.stateNone == CommentInputBar.stateCancel) {
				// Changing stateNone first ends the timer's loop and makes any later what 0
				// message fail the check above.
				CommentInputBar.stateNone = CommentInputBar.stateSending;
				if (timer.owner.recordDialog.isShowing())
					timer.owner.recordDialog.dismiss();
				try {
					timer.owner.helper.stop();
					CommentInputBar.amplitude = 0;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (CommentInputBar.peakLevel < 1) { // a recording shorter than 1 second is cancelled
					timer.owner.showRecordFailToast();
					timer.owner.voiceButton.setBackgroundResource(R.drawable.comment_reply_voice_bg);
					timer.owner.voiceButton.setText("按住说话");
					// Resetting to stateIdle lets a new recording start after the rejected one.
					CommentInputBar.stateNone = CommentInputBar.stateIdle;// initialized
				}else{
					timer.owner.voiceButton.setBackgroundResource(R.drawable.comment_reply_voice_bg);
					timer.owner.voiceButton.setText("按住说话");
					// Math.round gives the whole seconds sent with the clip: 3.4 becomes 3 and 3.6
					// becomes 4.
					timer.owner.commentSender.sendRecordComment(timer.owner.targetId,
							CommentInputBar.getVoiceFilePath(), Math.round(CommentInputBar.peakLevel));
				}
			}
			break;
		case 1:// amplitude changed, update the volume icon
			timer.owner.updateVolumeIcon();
			break;
		}
	}
}
