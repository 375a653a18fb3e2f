package unnamed;

import android.app.Application;

public class AppInitializer
{
	/**
	 * Hands the application to the data layer; the data itself is checked and loaded by the
	 * screens.
	 */
	public void init(Application application)
	{
		AppData.init(application);
	}
}
