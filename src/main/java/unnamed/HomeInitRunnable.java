/*
 * Runs HomeActivity.startDeployFrom on the held activity when the task is executed.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.HomeActivity;

public class HomeInitRunnable implements Runnable
{
	final HomeActivity activity;

	public HomeInitRunnable(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		HomeActivity.startDeployFrom(activity);
	}
}
