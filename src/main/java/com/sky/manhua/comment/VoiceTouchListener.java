/*
 * Turns press, drag and release on the voice button into a recording session. Press starts a
 * RecordHelper writing to the voice file path, shows the record dialog and starts the bar's record
 * thread. Dragging 20 px or more above the button's top switches the tip to a cancel warning.
 * Release stops recording and either sends the file through the bar's CommentSender or drops it.
 * The session phase lives in CommentInputBar's static stateNone, compared with stateCancel,
 * stateIdle and stateSending.
 */
package com.sky.manhua.comment;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.telrivo.naocanduihua.R;

final class VoiceTouchListener implements View.OnTouchListener {
    final CommentInputBar owner;

    VoiceTouchListener(CommentInputBar bar) {
        this.owner = bar;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        String content = null;
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A press starts a session only when stateNone is not already stateCancel, so a second
            // press during recording is ignored.
            if(CommentInputBar.stateNone != CommentInputBar.stateCancel) {
                this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn_pressed);
                this.owner.voiceButton.setText("松开手指 发送语音");
                // The recorder writes to this path, and the same path is fetched again on release
                // for sending.
                content = CommentInputBar.getVoiceFilePath();
                this.owner.helper = new RecordHelper(content);
                // The session is marked before the recorder starts, so an UP that follows finds
                // stateCancel and ends it.
                CommentInputBar.stateNone = CommentInputBar.stateCancel;
                this.owner.showRecordDialog();
                // tipText can be null, so each update to it is guarded.
                if(this.owner.tipText != null) {
                	this.owner.tipText.setText("手指上滑, 取消发送");
                	this.owner.tipText.setTextColor(Color.parseColor("#595959"));
                	this.owner.tipText.setBackgroundColor(Color.TRANSPARENT);
                }

                // A failed start is logged and the recording is abandoned; the record thread does not run.
                try {
                    this.owner.helper.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        this.owner.helper.stop();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if(this.owner.recordDialog.isShowing()) {
                    	this.owner.recordDialog.dismiss();
                    }
                    this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn);
                    this.owner.voiceButton.setText("按住说话");
                    // Returning to stateIdle lets the next press start a new recording.
                    CommentInputBar.stateNone = CommentInputBar.stateIdle;
                    break;
                }

                // Reached only after helper.start succeeded.
                this.owner.startRecordThread();
            }
            break;
        case MotionEvent.ACTION_UP:
            // Only a release that ends an active session does anything; any other UP is ignored.
            if(CommentInputBar.stateNone == CommentInputBar.stateCancel) {
                // stateSending is set at once, so a repeated UP finds no active session.
                CommentInputBar.stateNone = CommentInputBar.stateSending;
                if(this.owner.recordDialog.isShowing()) {
                	this.owner.recordDialog.dismiss();
                }

                try {
                    this.owner.helper.stop();
                    // amplitude is zeroed only when stop succeeds.
                    CommentInputBar.amplitude = 0.0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // releasing 20px or more above the button cancels sending
                float offset = 0.0F - event.getY();
                // Example: releasing at y = -30 gives an offset of 30 and cancels; releasing
                // inside the button at y = 10 gives -10 and sends.
                if(offset < 20.0F) {
                	// A recording whose peakLevel stays under minPeakLevel is refused with a
                	// toast, and the session goes back to idle.
                	if(CommentInputBar.peakLevel < CommentInputBar.minPeakLevel) {
                		this.owner.showRecordFailToast();
                		this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn);
                		this.owner.voiceButton.setText("按住说话");
                		CommentInputBar.stateNone = CommentInputBar.stateIdle;
                	} else {
                		this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn);
                		this.owner.voiceButton.setText("按住说话");
                		CommentSender sender = this.owner.commentSender;
                		int commentId = this.owner.targetId;
                		content = CommentInputBar.getVoiceFilePath();
                		// The rounded peakLevel is passed as the audioTime argument. stateNone
                		// stays stateSending on this path, as it does in the cancel branch.
                		sender.sendRecordComment(commentId, content, Math.round(CommentInputBar.peakLevel));
                	}
                } else {
                	this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn);
                	this.owner.voiceButton.setText("按住说话");
                    CommentInputBar.stateNone = CommentInputBar.stateSending;
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Applies the same 20 px rule live and runs whatever stateNone is. Above the line the
            // tip warns of cancelling and the button shows its idle look; below it the pressed
            // look returns. Both updates happen only when tipText exists.
            float offset = 0.0F - event.getY();
            if(offset >= 20.0F) {
                if(this.owner.tipText != null) {
                	this.owner.tipText.setText("松开手指, 取消发送");
                	this.owner.tipText.setTextColor(Color.parseColor("#ffffff"));
                	this.owner.tipText.setBackgroundColor(Color.parseColor("#ff5959"));
                	this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn);
                	this.owner.voiceButton.setText("按住说话");
                }
            } else {
                if(this.owner.tipText != null) {
                	this.owner.tipText.setText("手指上滑, 取消发送");
                	this.owner.tipText.setTextColor(Color.parseColor("#595959"));
                	this.owner.tipText.setBackgroundColor(Color.TRANSPARENT);
                    this.owner.voiceButton.setBackgroundResource(R.drawable.talking_btn_pressed);
                    this.owner.voiceButton.setText("松开手指 发送语音");
                }
            }
        }

        // Returning false leaves the event to the button's own touch handling as well.
        return false;
    }
}
