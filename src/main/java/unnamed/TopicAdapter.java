/*
 * Shows a vector of TopicEntry pairs supplied by the caller as list rows. Both names are drawn as
 * pinyin-over-character cells in the search list's layout. setTopics replaces the whole vector and
 * redraws the list; while no vector is set, the list is empty.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalor.game.baijiaxing.R;
import com.lorsalor.game.baijiaxing.TopicActivity;

import java.util.Vector;

public class TopicAdapter extends BaseAdapter
{
	final TopicActivity activity;

	protected Activity hostActivity;
	/**
	 * Stored exactly as passed to setTopics; the adapter never changes it.
	 */
	private Vector topics;
	private LayoutInflater inflater;

	public TopicAdapter(TopicActivity activity, Activity hostActivity)
	{
		super();
		this.activity = activity;
		this.hostActivity = hostActivity;

		inflater = hostActivity.getLayoutInflater();
	}

	/**
	 * Uses the same cell layout as the search list: first-name cells start at child 0 and
	 * second-name cells at child 5. Cells past a shorter name are blanked, so a recycled row keeps
	 * nothing of its earlier entry.
	 */
	private void bindNameCells(ViewGroup grid, TopicEntry entry)
	{
		int i;
		View unit;
		ReadingEntry child;
		String title;

		child = entry.getFirstName();
		title = child.getTitle();
		// The loop covers the larger of the name length and 4. A two-character name fills cells 0
		// and 1 and blanks 2 and 3, while a five-character name fills cells 0 to 4.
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

	public TopicEntry getTopic(int position)
	{
		// elementAt throws for a position past the end of the vector.
		return topics == null ? null : (TopicEntry) topics.elementAt(position);
	}

	public void setTopics(Vector topics)
	{
		this.topics = topics;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return topics == null ? 0 : topics.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getTopic(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TopicEntry entry;
		if (convertView == null)
		{
			// Unlike the search list, this list leaves the indicator view visible.
			convertView = inflater.inflate(R.layout.search_list_item, null);
		}

		entry = getTopic(position);
		bindNameCells((ViewGroup) convertView.findViewById(R.id.san_line), entry);
		return convertView;
	}
}
