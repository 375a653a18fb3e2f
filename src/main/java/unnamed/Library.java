package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the name rows and the surname sections of the deployed database, which opens on first
 * use.
 */
public class Library
{
	private final String path;
	private SQLiteDatabase database;
	private ReadingEntry rootEntry;
	private int limit;

	Library(String path)
	{
		this.path = path;
	}

	synchronized SQLiteDatabase open()
	{
		if (database == null)
			database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		return database;
	}

	synchronized void close()
	{
		if (database != null)
			database.close();
		database = null;
	}

	/**
	 * All name rows in rhyme order, loaded once.
	 */
	public synchronized ReadingEntry getRootEntry()
	{
		if (rootEntry == null)
		{
			Cursor cursor = open().rawQuery("SELECT * FROM names ORDER BY _id", null);
			try
			{
				rootEntry = new ReadingEntry(cursor);
			}
			finally
			{
				cursor.close();
			}
		}
		return rootEntry;
	}

	public void loadAll()
	{
		getRootEntry();
	}

	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	/**
	 * The ids of the first limit name rows, in order.
	 */
	public long[] getIds()
	{
		Cursor cursor = open().rawQuery("SELECT _id FROM names ORDER BY _id LIMIT ?",
				new String[] { String.valueOf(limit) });
		try
		{
			long[] ids = new long[cursor.getCount()];
			for (int i = 0; cursor.moveToNext(); i++)
				ids[i] = cursor.getLong(0);
			return ids;
		}
		finally
		{
			cursor.close();
		}
	}

	/**
	 * The section with this id, or null when there is none.
	 */
	public CharacterRecord findSection(long id)
	{
		Cursor cursor = open().rawQuery("SELECT _id, _title, _content FROM sections WHERE _id = ?",
				new String[] { String.valueOf(id) });
		try
		{
			return cursor.moveToFirst() ? new CharacterRecord(cursor, false, true) : null;
		}
		finally
		{
			cursor.close();
		}
	}
}
