/*
 * Maps action index 0 to HomeActivity.openRecommendFrom and index 1 to openMarketFrom; any other
 * index does nothing.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.HomeActivity;

public class HomeActionListener implements ActionListener
{
	final HomeActivity activity;

	public HomeActionListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAction(int index)
	{
		if (index == 0)
		{
			HomeActivity.openRecommendFrom(activity);
		}
		else if (index == 1)
		{
			HomeActivity.openMarketFrom(activity);
		}
	}
}
