/*
 * Wraps android.media.MediaPlayer behind BasePlayer and forwards platform callbacks to the
 * listeners held by the base class, while recording a play-state number through setPlayState. play
 * resets the player, prepares the new source synchronously and reports it prepared. It then either
 * starts playback, setting state 4, or leaves it at state 3, depending on autoPlay. pause and
 * resume move between those two states, and reset returns to state 0. release frees and nulls the
 * platform player, so it has to be the last call.
 */
package com.sky.manhua.comment;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.sky.manhua.log.LogUtil;

public final class SystemMediaPlayer extends BasePlayer
	implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
	MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener
{
	/**
	 * Last failure caught in play, returned by getException; a later successful play does not
	 * clear it.
	 */
	private Exception exception;
	private MediaPlayer player;
	/**
	 * onPrepared acts only when this is true; play sets it to false before preparing.
	 */
	private boolean prepared;
	/**
	 * Path from the last play call; seekTo replays it.
	 */
	private String dataSource;

	/**
	 * Only the completion, error and buffering callbacks are registered here.
	 */
	public SystemMediaPlayer()
	{
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnBufferingUpdateListener(this);
	}

	@Override
	public final int getCurrentPosition()
	{
		return player.getCurrentPosition();
	}

	@Override
	public final int getDuration()
	{
		int duration = 0;
		try
		{
			// The duration is read only while playing or paused; otherwise, or if the player
			// throws, 0 is returned.
			if(isPlaying() || isPaused())
				return player.getDuration();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return duration;
	}

	public final Exception getException()
	{
		return exception;
	}

	@Override
	public final int getVideoHeight()
	{
		return player.getVideoHeight();
	}

	@Override
	public final int getVideoWidth()
	{
		return player.getVideoWidth();
	}

	@Override
	public final int getVolume()
	{
		return 0;
	}

	@Override
	public final boolean isPlaying()
	{
		boolean playing=false;
		try
		{
			// A released player counts as not playing instead of throwing.
			if(player != null)
				playing = player.isPlaying();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return playing;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent)
	{
		LogUtil.v("SystemNetPlayer", (new StringBuilder("func:onBufferingUpdate  percent: ")).append(percent).append("  isPlaying:").append(isPlaying()).toString());
		if(bufferingUpdateListener != null)
			bufferingUpdateListener.onBufferingUpdate(this, percent);
	}

	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		// State 5 is set before the listener runs, so the listener already sees it.
		setPlayState(5);
		if(completionListener != null)
			completionListener.onCompletion(this);
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra)
	{
		LogUtil.v("SystemNetPlayer", "onError");
		LogUtil.v("SystemNetPlayer", (new StringBuilder("what:")).append(what).append(" extra:").append(extra).toString());
		// Codes -38, server-died and Integer.MIN_VALUE are dropped without telling the listener.
		// An unknown error whose extra is MEDIA_ERROR_IO or MIN_VALUE is passed on, and every
		// other pair except (-1, 0) is passed on too. Returning true tells MediaPlayer the error
		// is handled, so it does not also call onCompletion.
		if(what != -38 && what != MediaPlayer.MEDIA_ERROR_SERVER_DIED && what != Integer.MIN_VALUE)
		{
			if(what == MediaPlayer.MEDIA_ERROR_UNKNOWN && (extra == MediaPlayer.MEDIA_ERROR_IO || extra == Integer.MIN_VALUE))
			{
				if(errorListener != null)
					errorListener.onError(this, what, extra);
			}
			else
			if(what != -1 || extra != 0)
			{
				LogUtil.v("SystemNetPlayer", "tell another");
				if(errorListener != null)
					errorListener.onError(this, what, extra);
			}
		}
		return true;
	}

	@Override
	public final void onPrepared(MediaPlayer mp)
	{
		LogUtil.v("SystemNetPlayer", "onPrepared");
		if(!prepared)
			return;
		setPlayState(2);
		if(preparedListener != null)
			preparedListener.onPrepared(this);
		try
		{
			// Same branch as in play: with autoPlay on, playback starts and info (0, 1) is sent;
			// otherwise state 3 is set. A failed start is reported as error (1, 0).
			if(autoPlay)
			{
				player.start();
				setPlayState(4);
				if(infoListener != null)
					infoListener.onInfo(this, 0, 1);
			} else
			{
				setPlayState(3);
			}
			if(stateChangedListener != null)
				stateChangedListener.onStateChanged(this);
		}
		catch (Exception e)
		{
			LogUtil.i("SystemNetPlayer", "play failed!");
			LogUtil.printStackTrace(e);
			if(errorListener != null)
				errorListener.onError(this, 1, 0);
		}
	}

	@Override
	public final synchronized void pause()
	{
		LogUtil.v("SystemNetPlayer", "pause");
		// Pausing when not playing does nothing; an illegal-state failure is logged and the state
		// is left unchanged.
		if(isPlaying())
			try
			{
				player.pause();
				setPlayState(3);
			}
			catch(IllegalStateException ex)
			{
				LogUtil.printStackTrace(ex);
			}

	}

	@Override
	public final synchronized boolean play(String path)
	{
		boolean success = false;
		LogUtil.v("SystemNetPlayer", (new StringBuilder("play ")).append(path).toString());
		// Saved before reset so that seekTo can reload the same source.
		dataSource = path;
		// reset clears the previous source, which setDataSource needs, and calls setAutoPlay(true)
		// before the autoPlay check below.
		reset();
		try
		{
			// Waits 100 ms after the reset; an interrupt is ignored.
			Thread.sleep(100L);
		}
		catch(Exception e) { }
		prepared = false;
		try
		{
			player.setDataSource(path);
			// prepare is synchronous, so this call blocks the calling thread until the source can
			// play or fails.
			player.prepare();
			success = true;
			setPlayState(2);
			if(preparedListener != null)
				preparedListener.onPrepared(this);
			if(autoPlay)
			{
				player.start();
				setPlayState(4);
				if(infoListener != null)
					infoListener.onInfo(this, 0, 1);
			} else
			{
				setPlayState(3);
			}
		}
		catch(Exception ex)
		{
			// Any failure returns false and keeps the exception. The play state stays at whatever
			// was last set before the failure.
			success = false;
			exception = ex;
		}
		return success;
	}

	@Override
	public final boolean playAsync(String path)
	{
		return false;
	}

	@Override
	public final void release()
	{
		player.release();
		// After this, isPlaying reports false and sysSeekTo does nothing.
		player = null;
		setPlayState(0);
	}

	@Override
	public final void reset()
	{
		player.reset();
		setPlayState(0);
		setAutoPlay(true);
	}

	@Override
	public final synchronized void resume()
	{
		LogUtil.v("SystemNetPlayer", "resume");
		// Only a paused player is restarted; an illegal-state failure is logged and the state is
		// left as it was.
		if(isPaused())
			try
			{
				player.start();
				setPlayState(4);
				return;
			}
			catch(IllegalStateException ex)
			{
				LogUtil.printStackTrace(ex);
			}
	}

	@Override
	public final void seekTo(int msec)
	{
		try
		{
			// Seeking reloads the last source through play, which resets, prepares and may start
			// it, and then seeks. sysSeekTo seeks without reloading.
			play(this.dataSource);
			if(player != null)
				try
				{
					player.seekTo(msec);
					return;
				}
				catch(IllegalStateException ex)
				{
					LogUtil.printStackTrace(ex);
				}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public final void setDisplay(SurfaceHolder holder)
	{
		player.setDisplay(holder);
	}

	@Override
	public final void setLooping(boolean looping)
	{
		player.setLooping(looping);
	}

	@Override
	public final void setMute(boolean mute)
	{
	}

	@Override
	public final void setScreenOnWhilePlaying(boolean screenOn)
	{
		player.setScreenOnWhilePlaying(screenOn);
	}

	@Override
	public final void setVolume(float leftVolume, float rightVolume)
	{
		player.setVolume(leftVolume, rightVolume);
	}

	/**
	 * Seeks within the current source without reloading it; a released player is skipped.
	 */
	public final void sysSeekTo(int msec)
	{
		try
		{
			if(player != null)
				try
				{
					player.seekTo(msec);
					return;
				}
				catch(IllegalStateException ex)
				{
					LogUtil.printStackTrace(ex);
				}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
