/*
 * Abstract player whose subclasses do the actual playback and report their progress through
 * setPlayState. This class holds that state, the listeners and the autoPlay flag for them.
 * isPaused reads the state, and stop only delegates to the subclass's reset.
 */
package com.sky.manhua.comment;

import android.view.SurfaceHolder;

/**
 * 播放器基类：保存播放状态和监听器，具体播放由子类（SystemMediaPlayer）完成。
 * Play states: 0 idle, 2 prepared, 3 paused, 4 playing, 5 completed.
 */
public abstract class BasePlayer
{
	protected BufferingUpdateListener bufferingUpdateListener;
	protected CompletionListener completionListener;
	protected ErrorListener errorListener;
	protected InfoListener infoListener;
	protected PreparedListener preparedListener;
	protected StateChangedListener stateChangedListener;
	/**
	 * Defaults to true. Subclasses read it, and setAutoPlay is its only writer here.
	 */
	protected boolean autoPlay = true;
	/**
	 * Private, so subclasses change it only through setPlayState; it starts idle (0).
	 */
	private int playState = 0;

	public abstract int getCurrentPosition();

	public abstract int getDuration();

	public abstract int getVideoHeight();

	public abstract int getVideoWidth();

	public abstract int getVolume();

	public abstract boolean isPlaying();

	public abstract void pause();

	public abstract boolean play(String path);

	public abstract boolean playAsync(String path);

	public abstract void release();

	public abstract void reset();

	public abstract void resume();

	public abstract void seekTo(int msec);

	public abstract void setDisplay(SurfaceHolder holder);

	public abstract void setLooping(boolean looping);

	public abstract void setMute(boolean mute);

	public abstract void setScreenOnWhilePlaying(boolean screenOn);

	public abstract void setVolume(float leftVolume, float rightVolume);

	public final void setPlayState(int state)
	{
		playState = state;
	}

	public final boolean isPaused()
	{
		return playState == 3;
	}

	public final void setAutoPlay(boolean autoPlay)
	{
		this.autoPlay = autoPlay;
	}

	public final void setOnCompletionListener(CompletionListener listener)
	{
		completionListener = listener;
	}

	/**
	 * 停止播放：回到空闲状态，之后可以重新 play。
	 */
	public void stop()
	{
		// This method changes no state itself, so isPaused becomes false only if reset calls
		// setPlayState.
		reset();
	}
}
