/*
 * Filters pairs of reading entries for the search list. On the first setFilter call with a changed
 * filter, it pairs the library root's children two by two into SearchEntry items. It then keeps
 * each pair in which either name's decoded title or initials contain the filter. Until that first
 * load, and whenever the filter is empty, the list shows no rows.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.R;
import com.lorsalor.game.baijiaxing.SearchActivity;

import java.util.Vector;

public class SearchAdapter extends BaseAdapter
{
	final SearchActivity activity;

	protected Activity hostActivity;

	private Vector allItems, filteredItems;
	private LayoutInflater inflater;
	/**
	 * The last applied filter, starting as an empty string.
	 */
	private String filter;

	public SearchAdapter(SearchActivity activity, Activity hostActivity)
	{
		super();
		this.activity = activity;
		this.hostActivity = hostActivity;

		inflater = hostActivity.getLayoutInflater();
		filter = "";
	}

	/**
	 * Fills one cell per character. The first name uses grid children 0 onward and the second name
	 * uses children 5 onward, so a first name longer than five characters runs into the second
	 * name's cells. Each name's four cells are all set, those past a shorter name to blank, so a
	 * recycled row keeps nothing of its earlier entry.
	 */
	private void bindNameCells(ViewGroup grid, SearchEntry entry)
	{
		int i;
		View unit;
		ReadingEntry child;
		String title;

		child = entry.getFirstName();
		title = child.getTitle();
		for (i = 0; i < title.length() || i < 4; i++)
		{
			unit = grid.getChildAt(i);
			((TextView) unit.findViewById(R.id.san_pinyin))
					.setText(i < title.length() ? child.getPinyinPart(i) : "");
			((TextView) unit.findViewById(R.id.san_hanzi))
					.setText(i < title.length() ? title.substring(i, i + 1) : "");
		}
		child = entry.getSecondName();
		title = child.getTitle();
		for (i = 0; i < title.length() || i < 4; i++)
		{
			unit = grid.getChildAt(5 + i);
			((TextView) unit.findViewById(R.id.san_pinyin))
					.setText(i < title.length() ? child.getPinyinPart(i) : "");
			((TextView) unit.findViewById(R.id.san_hanzi))
					.setText(i < title.length() ? title.substring(i, i + 1) : "");
		}
	}

	private Vector loadAllItems()
	{
		if (allItems != null)
			return allItems;

		// filteredItems is created together with allItems, so getCount stays 0 and getEntry
		// returns null until the first load.
		allItems = new Vector(300);
		filteredItems = new Vector(300);
		ReadingEntry top = AppData.getLibrary().getRootEntry();
		SearchEntry entry;
		int i;
		int num = top.getChildCount();
		// Children are taken in pairs (i, i + 1), so 6 children give 3 entries. With an odd count,
		// the last entry's second name is null, because getChild returns null past the end.
		for (i = 0; i < num; i += 2)
		{
			entry = new SearchEntry(activity, top.getChild(i), top.getChild(i + 1));
			allItems.add(entry);
		}

		return allItems;
	}

	public SearchEntry getEntry(int position)
	{
		return filteredItems == null ? null : (SearchEntry) filteredItems.elementAt(position);
	}

	public void setFilter(String newFilter)
	{
		// Filters that differ only in letter case count as unchanged and leave the list as it is.
		if (filter.equalsIgnoreCase(newFilter))
			return;
		loadAllItems();
		SearchEntry entry;

		// The list is cleared before the empty check, so an empty filter shows no rows rather than
		// all of them.
		filteredItems.clear();
		if (TextUtils.isEmpty(newFilter))
		{
			filter = newFilter;
			notifyDataSetChanged();
		}
		else
		{
			int num = allItems.size();
			for (int i = 0; i < num; i++)
			{
				entry = (SearchEntry) allItems.elementAt(i);
				if (entry.matches(newFilter))
					filteredItems.add(entry);
			}
			filter = newFilter;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return filteredItems == null ? 0 : filteredItems.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getEntry(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SearchEntry entry;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.search_list_item, null);
			// The indicator is hidden once when the view is inflated, and recycled views keep it
			// hidden.
			convertView.findViewById(R.id.san_indicator).setVisibility(View.GONE);
		}

		entry = getEntry(position);
		bindNameCells((ViewGroup) convertView.findViewById(R.id.san_line), entry);
		return convertView;
	}
}
