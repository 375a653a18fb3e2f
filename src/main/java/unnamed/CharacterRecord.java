/*
 * Wraps the rows of a database cursor as a two-level tree. A root record has no data of its own
 * and holds one child record per cursor row. Those children keep only their _id. A record built
 * with aContent true also reads its title and decodes its _content blob.
 */
package unnamed;

import android.database.Cursor;

import java.io.IOException;

public class CharacterRecord
{
	private long id;
	private String title;
	private CharacterRecord[] children;

	private String content;

	public CharacterRecord(Cursor cursor)
	{
		this(cursor, true, false);
	}

	public CharacterRecord(Cursor cursor, boolean root, boolean aContent)
	{
		byte[] data;

		if (root)
		{
			id = -1L;
			title = "";
			content = "";
			loadChildren(cursor);
		}
		else
		{
			id = cursor.getLong(cursor.getColumnIndex("_id"));
			if (aContent)
			{
				title = cursor.getString(cursor.getColumnIndex("_title"));
				data = cursor.getBlob(cursor.getColumnIndex("_content"));
				try
				{
					// The mode is the title's first character code modulo 4, for example 65 % 4 =
					// 1, which is GZIP. The title must not be empty.
					content = TextCodec.decode(data, title.charAt(0) % 4);
				}
				catch (IOException ioe)
				{
					content = "";
				}
			}
		}
	}

	private void loadChildren(Cursor cursor)
	{
		int i = 0;

		// The array is sized from the total row count, but filling starts at the cursor's current
		// position, so the cursor should sit before its first row.
		children = new CharacterRecord[cursor.getCount()];
		while (cursor.moveToNext())
		{
			children[i] = new CharacterRecord(cursor, false, false);
			i++;
		}
	}

	public long getId()
	{
		return id;
	}

	public CharacterRecord getChild(int offset)
	{
		return children != null && offset >= 0 && offset < children.length ? children[offset]
				: null;
	}

	public CharacterRecord findChildById(long aId)
	{
		if (children != null)
		{
			for (CharacterRecord child : children)
			{
				if (child.id == aId)
					return child;
			}
		}
		return null;
	}
	
	public String getTitle()
	{
		return title;
	}

	public String getContent()
	{
		return content;
	}

	public int getChildCount()
	{
		return children == null ? 0 : children.length;
	}
}
