/*
 * Records microphone audio as AMR narrowband in a 3GP container to outPath. start builds and
 * starts a recorder, getAmplitude polls it while recording, and stop ends the recording and
 * releases the recorder.
 */
package com.sky.manhua.comment;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录音工具：用 MediaRecorder 把麦克风录到 outPath，录音中可以读取音量。
 */
final class RecordHelper {
	private final String outPath;
	private MediaRecorder recorder;

	RecordHelper(String outPath) {
		this.outPath = outPath;
	}

	/**
	 * 开始录音；准备失败时抛出异常，调用者记录日志并放弃这次录音。
	 */
	final void start() throws IOException {
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(outPath);
		recorder.prepare();
		recorder.start();
	}

	/**
	 * 停止录音并释放录音机，文件留在 outPath。
	 */
	final void stop() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} finally {
			// This runs even when stop throws, so the recorder is always released and the field
			// cleared for any later call.
			recorder.release();
			recorder = null;
		}
	}

	/**
	 * 自上次读取以来的最大振幅，0 到约 32767；没有在录音时为 0。录音线程读取时，界面线程可能
	 * 刚好停止了录音，那时也算 0。
	 */
	final double getAmplitude() {
		// Copied to a local so that a stop on another thread, which nulls the field, cannot strike
		// between the check and the call.
		MediaRecorder current = recorder;
		if (current == null) {
			return 0.0;
		}
		try {
			return current.getMaxAmplitude();
		} catch (IllegalStateException e) {
			return 0.0;
		}
	}
}
