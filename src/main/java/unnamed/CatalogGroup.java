/*
 * A titled catalog of AppInfo entries, kept in the order they are added and read back by index
 * with a cast.
 */
package unnamed;

import java.util.Vector;

public class CatalogGroup
{
	private String title;
	private Vector apps = new Vector();

	CatalogGroup(String title)
	{
		this.title = title;
	}

	void addApp(AppInfo app)
	{
		apps.add(app);
	}

	public String getTitle()
	{
		return title;
	}

	public int getAppCount()
	{
		return apps.size();
	}

	public AppInfo getApp(int index)
	{
		return (AppInfo) apps.elementAt(index);
	}
}
