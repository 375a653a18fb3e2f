/*
 * Checks AppData.isReady on a background thread and posts 0 when ready, or 1 otherwise, to a
 * StatusHandler, which passes it to the callback. The handler is built in the constructor, so it
 * binds to the constructing thread's Looper.
 */
package unnamed;

public class StatusCheckThread extends Thread
{
	StatusCallback callback;
	private StatusHandler handler;

	public StatusCheckThread(StatusCallback callback)
	{
		this.callback = callback;
		this.handler = new StatusHandler(this);
	}

	public void begin()
	{
		this.start();
	}

	//==============================================
	// Overriding
	//==============================================
	@Override
	public void run()
	{
		boolean ready = AppData.isReady();
		int what = (ready) ? 0 : 1;

		this.handler.sendEmptyMessage(what);
	}
}
