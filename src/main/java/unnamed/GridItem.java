/*
 * Pairs a ReadingEntry with one character and its pinyin for a home grid cell. The adapter reads
 * hanzi and pinyin directly, and the entry only through the static entryOf.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.HomeActivity;

public class GridItem
{
	final HomeActivity activity;

	private ReadingEntry entry;

	String hanzi;
	String pinyin;

	//==============================================
	// Construction
	//==============================================
	public GridItem(HomeActivity homeActivity, ReadingEntry entry, String hanzi, String pinyin)
	{
		this.activity = homeActivity;
		this.entry = entry;
		this.hanzi = hanzi;
		this.pinyin = pinyin;
	}

	//==============================================
	// Getters
	//==============================================
	public static ReadingEntry entryOf(GridItem item)
	{
		return item.entry;
	}
}
