/*
 * Pairs two reading entries shown as one search row. Its id is the first entry's id, and it
 * matches a filter when either entry's title or initials contain that filter.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.SearchActivity;

public class SearchEntry
{
	final SearchActivity activity;
	private ReadingEntry firstName, secondName;

	public SearchEntry(SearchActivity activity, ReadingEntry firstName, ReadingEntry secondName)
	{
		this.activity = activity;
		this.firstName = firstName;
		this.secondName = secondName;
	}

	public long getId()
	{
		return firstName.getId();
	}

	public boolean matches(String filter)
	{
		return firstName.matches(filter) || secondName.matches(filter);
	}

	public ReadingEntry getFirstName()
	{
		return firstName;
	}

	public ReadingEntry getSecondName()
	{
		return secondName;
	}
}
