/*
 * Pairs two reading entries with a time value to make one topic row. Its id is the first entry's
 * id, and the time is kept as passed.
 */
package unnamed;

import com.lorsalor.game.baijiaxing.TopicActivity;

public class TopicEntry
{
	final TopicActivity activity;
	private ReadingEntry firstName, secondName;
	private long time;

	public TopicEntry(TopicActivity activity, ReadingEntry firstName, ReadingEntry secondName, long time)
	{
		this.activity = activity;
		this.firstName = firstName;
		this.secondName = secondName;
		this.time = time;
	}

	public long getId()
	{
		return firstName.getId();
	}

	public long getTime()
	{
		return time;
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
