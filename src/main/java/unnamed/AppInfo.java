package unnamed;

public class AppInfo
{
	private String packageName, title, summary, url;
	private int iconRes;

	AppInfo(String packageName, String title, String summary, String url, int iconRes)
	{
		this.packageName = packageName;
		this.title = title;
		this.summary = summary;
		this.url = url;
		this.iconRes = iconRes;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public String getTitle()
	{
		return title;
	}

	public String getSummary()
	{
		return summary;
	}

	/**
	 * Null when the app has no page of its own.
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * A drawable id, 0 for none.
	 */
	public int getIconRes()
	{
		return iconRes;
	}
}
