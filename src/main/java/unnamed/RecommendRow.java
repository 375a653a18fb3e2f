/*
 * One row of the recommendation list, either a catalog header or an app entry. Each public
 * constructor sets one of catalog and app and leaves the other null. The title comes from
 * whichever one is set. The icon and summary come only from the app, and checkInstalled fills in
 * the installed flag.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsalor.game.baijiaxing.RecommendActivity;

public class RecommendRow
{
	final RecommendActivity activity;

	private CatalogGroup catalog; // may be null
	private AppInfo app; // may be null
	/**
	 * The catalog index, shared by a header and all of its apps.
	 */
	private int id;
	private boolean installed;

	public RecommendRow(RecommendActivity activity, CatalogGroup catalog, int id)
	{
		this(activity, catalog, null, id);
	}

	private RecommendRow(RecommendActivity activity, CatalogGroup catalog, AppInfo app, int id)
	{
		this.activity = activity;
		this.catalog = catalog;
		this.app = app;
		this.id = id;
	}

	public RecommendRow(RecommendActivity activity, AppInfo app, int id)
	{
		this(activity, null, app, id);
	}

	public AppInfo getApp()
	{
		return app;
	}

	public void checkInstalled(PackageManager pm)
	{
		// Header rows skip the check and keep installed false.
		if (app != null)
		{
			try
			{
				PackageInfo pkgInfo = pm.getPackageInfo(app.getPackageName(), 0);
				// A missing package raises NameNotFoundException rather than returning null, and
				// that case is handled below.
				installed = pkgInfo != null;
			}
			catch (PackageManager.NameNotFoundException ex)
			{
				installed = false;
			}
		}
	}

	public int getId()
	{
		return id;
	}

	public String getTitle()
	{
		if (catalog != null)
			return catalog.getTitle();
		else
			return app.getTitle();
	}

	public int getIconRes()
	{
		return app == null ? -1 : app.getIconRes();
	}

	public String getSummary()
	{
		return app == null ? "" : app.getSummary();
	}

	public boolean isInstalled()
	{
		return installed;
	}
}
