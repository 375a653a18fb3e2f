/*
 * Wraps cursor rows as a root entry that holds one child entry per row. Each child reads its id,
 * time and space-separated detail ids right away. It keeps the title, style, pinyin and initials
 * as encoded blobs, decodes each one on first access, and then drops the blob. Each field's
 * decoding mode is the length of the _detail_ref string plus a fixed offset for that field, modulo
 * 4. The root sets its text fields to empty strings, so its title, pinyin and initials getters
 * never decode.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;

public class ReadingEntry
{
	private long id;
	/**
	 * Each blob is set to null once its string has been decoded, so every field is decoded at most
	 * once.
	 */
	private byte[] titleBlob, styleBlob, pinyinBlob, initialsBlob;
	private String title, style, pinyin, initials, detailRef;
	private String[] styles, pinyinParts;
	private long[] detailIds;
	private long time;
	private ReadingEntry[] children;

	public ReadingEntry(Cursor cursor)
	{
		this(cursor, true);
	}

	public ReadingEntry(Cursor cursor, boolean root)
	{
		if (root)
		{
			id = -1L;
			title = "";
			style = "";
			styles = null;
			pinyin = "";
			pinyinParts = null;
			initials = "";
			detailIds = null;
			loadChildren(cursor);
		}
		else
		{
			id = cursor.getLong(cursor.getColumnIndex("_id"));
			titleBlob = cursor.getBlob(cursor.getColumnIndex("_title"));
			styleBlob = cursor.getBlob(cursor.getColumnIndex("_style"));
			pinyinBlob = cursor.getBlob(cursor.getColumnIndex("_pinyin"));
			initialsBlob = cursor.getBlob(cursor.getColumnIndex("_py"));
			detailRef = cursor.getString(cursor.getColumnIndex("_detail_ref"));
			time = cursor.getLong(cursor.getColumnIndex("_time"));

			// The ids are separated by single spaces, so "12 40" gives {12, 40}. A part that is
			// not a number makes Long.parseLong throw while the row is being read.
			String[] details = detailRef.split(" ");
			detailIds = new long[details.length];
			for (int i = 0; i < details.length; i++)
			{
				detailIds[i] = Long.parseLong(details[i]);
			}
		}
	}
	
	private void loadChildren(Cursor cursor)
	{
		int i = 0;

		children = new ReadingEntry[cursor.getCount()];
		while (cursor.moveToNext())
		{
			children[i] = new ReadingEntry(cursor, false);
			i++;
		}
	}
	
	public long getId()
	{
		return id;
	}

	public ReadingEntry findChildById(long aId)
	{
		if (children != null)
		{
			for (ReadingEntry child : children)
			{
				if (child.id == aId)
					return child;
			}
		}
		return null;
	}
	
	public String getPinyinPart(int position)
	{
		getPinyin(); // Ensures pinyinParts array is loaded.
		// Parts come from splitting on single spaces, so position counts syllables: part 1 of
		// "zhang san" is "san".
		return pinyinParts[position];
	}
	
	public boolean matches(String filter)
	{
		boolean matched;
		// An empty or null filter matches nothing.
		if (TextUtils.isEmpty(filter))
			matched = false;
		else
		{
			if (getTitle().indexOf(filter) >= 0)
				matched = true;
			else
				matched = getInitials().indexOf(filter) >= 0;
		}
		
		return matched;
	}
	
	public ReadingEntry getChild(int offset)
	{
		return (children != null && offset >= 0 && offset < children.length) ?
				children[offset] : null;
	}

	public String getTitle()
	{
		int encMode;

		if (title == null)
		{
			// The offsets are title +0, style +1, pinyin +2 and initials +3. A detailRef of "12
			// 40" has length 5, which gives title mode 1, style 2, pinyin 3 and initials 0.
			encMode = (detailRef.length() + 0) % 4;
			try
			{
				title = TextCodec.decode(titleBlob, encMode);
			}
			catch (IOException ioe)
			{
				title = "";
			}
			titleBlob = null;
		}
		return title;
	}

	public String getPinyin()
	{
		int encMode;

		if (pinyin == null)
		{
			encMode = (detailRef.length() + 2) % 4;
			try
			{
				pinyin = TextCodec.decode(pinyinBlob, encMode);
			}
			catch (IOException ioe)
			{
				pinyin = "";
			}
			// pinyinParts is set only here, which is why getPinyinPart calls getPinyin first.
			pinyinParts = pinyin.split(" ");
			pinyinBlob = null;
		}
		return pinyin;
	}

	public String getInitials()
	{
		int encMode;

		if (initials == null)
		{
			encMode = (detailRef.length() + 3) % 4;
			try
			{
				initials = TextCodec.decode(initialsBlob, encMode);
			}
			catch (IOException ioe)
			{
				initials = "";
			}
			initialsBlob = null;
		}
		return initials;
	}

	public String[] getStyles()
	{
		int encMode;
		
		// The check tests styles rather than style, because styles is the value returned.
		if (styles == null)
		{
			encMode = (detailRef.length() + 1) % 4;
			try
			{
				style = TextCodec.decode(styleBlob, encMode);
			}
			catch (IOException ioe)
			{
				style = "";
			}

			// An empty decoded style splits into a single empty part, so it counts as one style.
			styles = style.split(" ");
			styleBlob = null;
		}
		return styles;
	}

	public long[] getDetailIds()
	{
		return detailIds;
	}
	
	public long getTime()
	{
		return time;
	}
	
	public boolean hasFourStyles()
	{
		return getStyles().length == 4;
	}
	
	public boolean hasMultipleStyles()
	{
		return getStyles().length != 1;
	}

	public int getChildCount()
	{
		return children == null ? 0 : children.length;
	}
}
