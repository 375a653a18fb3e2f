/*
 * Runs on the Looper of the thread that built the owning StatusCheckThread and forwards msg.what
 * to the owner's callback when one is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class StatusHandler extends Handler
{
	final StatusCheckThread owner;

	StatusHandler(StatusCheckThread owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (owner.callback != null)
		{
			owner.callback.onResult(owner, msg.what);
		}
	}
}
