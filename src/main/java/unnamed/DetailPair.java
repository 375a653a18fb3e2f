package unnamed;

import com.lorsalor.game.baijiaxing.DetailActivity;

public class DetailPair
{
	final DetailActivity activity;

	HanziEntry first;
	HanziEntry second;

	//==========================================================
	// Constructor
	//==========================================================
	public DetailPair(DetailActivity activity, HanziEntry first, HanziEntry second)
	{
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	//==========================================================
	// Getters
	//==========================================================
	public HanziEntry getFirst()
	{
		return this.first;
	}

	/**
	 * Both entries must be non-null. The second is only checked when the first does not match.
	 */
	public boolean containsId(long id)
	{
		return (((first.getId() == id)) || (second.getId() == id));
	}

	public HanziEntry getSecond()
	{
		return this.second;
	}
}
