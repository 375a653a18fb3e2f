/*
 * Holds two ReadingEntry objects shown together on one detail page, plus the owning
 * DetailActivity. containsId compares an id with each entry's getId, so both entries must be set
 * when it is called.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.DetailActivity;

public class DetailPair
{
	final DetailActivity activity;

	ReadingEntry first;
	ReadingEntry second;

	//==========================================================
	// Constructor
	//==========================================================
	public DetailPair(DetailActivity activity, ReadingEntry first, ReadingEntry second)
	{
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	//==========================================================
	// Getters
	//==========================================================
	public ReadingEntry getFirst()
	{
		return this.first;
	}

	public boolean containsId(long id)
	{
		return first.getId() == id || second.getId() == id;
	}

	public ReadingEntry getSecond()
	{
		return this.second;
	}
}
