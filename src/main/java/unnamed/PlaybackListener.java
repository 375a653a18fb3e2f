package unnamed;

public interface PlaybackListener
{
	void onPlaybackState(AudioPlayer player, boolean playing);

	/**
	 * Called on the main thread at a steady interval while playing.
	 */
	void onPlaybackProgress(AudioPlayer player, int msec);

	void onPlaybackUpdate(int what);
}
