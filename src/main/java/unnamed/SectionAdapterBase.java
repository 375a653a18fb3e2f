package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * An adapter whose rows fall into sections, each row's entry id naming its section. It tells a
 * SegmentListView how to show the pinned section header.
 */
public abstract class SectionAdapterBase extends BaseAdapter
{
	public abstract int findPositionForId(int id);

	public abstract void updateTitleView(View titleView, int firstVisibleItem, int visibleItemCount);

	public abstract int getEntryId(int position);

	public abstract Object[] getSections();

	/**
	 * 0 hides the header outside the rows, 2 pushes it up when the next row starts another
	 * section, and 1 pins it otherwise.
	 */
	public int getHeaderState(int position)
	{
		if (position < 0 || position >= getCount())
			return 0;
		if (position + 1 < getCount() && getEntryId(position + 1) != getEntryId(position))
			return 2;
		return 1;
	}

	/**
	 * Shows the title of the row's section at alpha 0 to 255.
	 */
	public void configureHeader(View header, int position, int alpha)
	{
		updateTitleView(header, position, 1);
		((SegmentAlphaAnimation) header.getAnimation()).setAlpha(alpha / 255f);
	}
}
