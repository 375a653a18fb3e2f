/*
 * Wraps a MediaPlayer for one audio resource and reports to a PlaybackListener. Calls to playFrom,
 * pause and release, and the player's own completion, each report a playing or stopped state.
 * While playing, the class posts itself on a main-thread Handler as a Runnable. Every run reports
 * the current position and posts itself again, until pause, completion or release removes it.
 * Build instances through create, which returns null when the platform can't make a player.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio resource and reports its state and, while it plays, its position.
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, Runnable
{
	/**
	 * Milliseconds between progress reports, so a listener hears about twice a second.
	 */
	private static final int PROGRESS_INTERVAL = 500;

	private final MediaPlayer player;
	/**
	 * Bound to the main looper, so progress callbacks reach the listener on the main thread
	 * whichever thread started playback.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PlaybackListener listener;

	private AudioPlayer(MediaPlayer player)
	{
		this.player = player;
		player.setOnCompletionListener(this);
	}

	/**
	 * Returns null when the player can't be made.
	 */
	public static AudioPlayer create(Context context, int resId)
	{
		MediaPlayer player = MediaPlayer.create(context, resId);
		return player == null ? null : new AudioPlayer(player);
	}

	public void setPlaybackListener(PlaybackListener listener)
	{
		this.listener = listener;
	}

	public void playFrom(int msec)
	{
		player.seekTo(msec);
		player.start();
		// Clearing any pending run first stops a second playFrom from starting a second progress
		// loop beside the first.
		handler.removeCallbacks(this);
		handler.postDelayed(this, PROGRESS_INTERVAL);
		notifyState(true);
	}

	public void pause()
	{
		// Pausing a stopped player does nothing and sends no state, so listeners never get a
		// stopped state twice in a row from here.
		if (player.isPlaying())
		{
			player.pause();
			handler.removeCallbacks(this);
			notifyState(false);
		}
	}

	public void release()
	{
		// The progress loop is removed before the player is released, so no later run reads the
		// position of a released player.
		handler.removeCallbacks(this);
		player.release();
	}

	public boolean isPlaying()
	{
		return player.isPlaying();
	}

	public int getCurrentPosition()
	{
		return player.getCurrentPosition();
	}

	private void notifyState(boolean playing)
	{
		if (listener != null)
			listener.onPlaybackState(this, playing);
	}

	@Override
	public void onCompletion(MediaPlayer mp)
	{
		// Natural end of playback stops the progress loop and reports stopped, just as pause does.
		handler.removeCallbacks(this);
		notifyState(false);
	}

	@Override
	public void run()
	{
		if (listener != null)
			listener.onPlaybackProgress(this, getCurrentPosition());
		// Reposting at the end keeps the loop going; only removeCallbacks in playFrom, pause,
		// onCompletion or release stops it.
		handler.postDelayed(this, PROGRESS_INTERVAL);
	}
}
