/*
 * Builds a flat row list for a sectioned list view. For each catalog in a CatalogStore it adds one
 * header row, followed by one row per app in that catalog. Header rows carry no app, which
 * disables them and gives them the catalog layout. App rows show an icon, title, summary and
 * installed marker. Every row's id is its catalog's index, which the floating title uses to find
 * that catalog's header.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.R;
import com.lorsalor.game.baijiaxing.RecommendActivity;

import java.util.Vector;

/** List adapter for recommend list.
 * 
 */
public class RecommendAdapter extends SectionAdapterBase
{
	final RecommendActivity activity;

	private static final int TYPE_CATALOG = 0, TYPE_ITEM = 1;
	private CatalogStore catalogs;
	/**
	 * Rows in display order; a row's index here is its adapter position.
	 */
	private Vector rows;

	public RecommendAdapter(RecommendActivity activity, Context context)
	{
		super();
		this.activity = activity;

		catalogs = new CatalogStore(context);
		rows = new Vector(23);
		loadRows(context);
	}

	private void loadRows(Context context)
	{
		int i, num;
		CatalogGroup catalog;

		num = catalogs.getCatalogCount();
		for (i = 0; i < num; i++)
		{
			catalog = catalogs.getCatalog(i);
			// The header is added before its apps, so the first row with a given id is that
			// catalog's header.
			rows.add(new RecommendRow(activity, catalog, i));

			loadRowsForCatalog(context, catalog, i);
		}
	}

	private void loadRowsForCatalog(Context context, CatalogGroup catalog, int catalogIndex)
	{
		int i;
		AppInfo app;

		int appNum = catalog.getAppCount();
		for (i = 0; i < appNum; i++)
		{
			app = catalog.getApp(i);
			rows.add(new RecommendRow(activity, app, catalogIndex));
		}
	}

	private void bindItemView(ViewGroup item, RecommendRow row)
	{
		ImageView icon = item.<ImageView> findViewById(R.id.item_icon);
		// getIconRes returns -1 for rows with no app, and any id of 0 or less falls back to the
		// default icon.
		if (row.getIconRes() > 0)
			icon.setImageResource(row.getIconRes());
		else
			icon.setImageResource(R.drawable.bg_icon);
		TextView title = item.<TextView> findViewById(R.id.item_title);
		title.setText(row.getTitle());
		TextView summary = item.<TextView> findViewById(R.id.item_summary);
		summary.setText(row.getSummary());
		if (row.isInstalled())
			summary.setCompoundDrawablesWithIntrinsicBounds(R.drawable.in_phone, 0, 0, 0);
		else
			summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	/**
	 * A linear scan returns the first position whose row id equals id, which is the catalog
	 * header. If catalog 0 has 3 apps, id 1 maps to position 4. It returns -1 when no row matches.
	 */
	@Override
	public int findPositionForId(int id)
	{
		RecommendRow row;
		int i;
		for (i = 0; i < getCount(); i++)
		{
			row = getRow(i);
			if (row.getId() == id)
				return i;
		}
		return -1;
	}

	public void checkInstalledPackages()
	{
		PackageManager pm = activity.getPackageManager();
		RecommendRow row;
		for (Object obj : rows)
		{
			row = (RecommendRow) obj;
			row.checkInstalled(pm);
		}
		// The installed flags change only the summary icon, so a redraw is enough to show them.
		notifyDataSetChanged();
	}

	@Override
	public void updateTitleView(View titleView, int firstVisibleItem, int visibleItemCount)
	{
		TextView title;

		title = (TextView) titleView;
		// The first visible row gives its catalog index, and findPositionForId turns that into the
		// header position. This keeps the title on the catalog name while the list scrolls through
		// its apps.
		int pos = findPositionForId(getEntryId(firstVisibleItem));
		title.setText(getRow(pos).getTitle());
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override
	public int getEntryId(int position)
	{
		return getRow(position).getId();
	}

	public String[] getSectionNames()
	{
		// With no section names, the sections array is always empty.
		return new String[] {};
	}

	public RecommendRow getRow(int position)
	{
		return (RecommendRow) rows.elementAt(position);
	}

	@Override
	public Object[] getSections()
	{
		return getSectionNames();
	}

	@Override
	public int getCount()
	{
		return rows.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getRow(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getItemViewType(int position)
	{
		// isEnabled is true exactly for rows that hold an app, so it also serves as the view-type
		// test.
		if (isEnabled(position))
			return TYPE_ITEM;
		else
			return TYPE_CATALOG;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecommendRow row;

		// The list recycles views only within the same type, and getViewTypeCount reports two
		// types, so only newly inflated views need the type check.
		if (convertView == null)
		{
			if (getItemViewType(position) == TYPE_CATALOG)
				convertView = View.inflate(parent.getContext(), R.layout.recommend_list_catalog,
						null);
			else
				convertView = View.inflate(parent.getContext(), R.layout.recommend_list_item, null);
		}
		row = getRow(position);
		if (getItemViewType(position) == TYPE_CATALOG)
			((TextView) convertView).setText(row.getTitle());
		else
			bindItemView((ViewGroup) convertView.findViewById(R.id.list_item_layout), row);

		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return getRow(position).getApp() != null;
	}
}
