package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * App-wide holder of the data library, deployed from the SQL script that ships in the assets.
 */
public class AppData
{
	public static final String DATABASE_NAME = "baijiaxing.db";
	private static final String SCRIPT_ASSET = "baijiaxing.sql";

	private static Context context;
	private static Library library;
	private static int lastPosition;

	/**
	 * A new application context, as after a restart of the process, gets a library of its own.
	 */
	public static synchronized void init(Context ctx)
	{
		Context app = ctx.getApplicationContext();
		if (library == null || context != app)
		{
			release();
			context = app;
			library = new Library(context.getDatabasePath(DATABASE_NAME).getPath());
		}
	}

	/**
	 * Deploys the database when it is not there yet, then opens it. May run off the main thread.
	 */
	public static synchronized boolean isReady()
	{
		File file = context.getDatabasePath(DATABASE_NAME);
		if (!file.exists() && !deploy(file))
			return false;

		try
		{
			library.open();
			return true;
		}
		catch (SQLException e)
		{
			return false;
		}
	}

	/**
	 * The script runs, one statement a line, into a temporary file that is renamed into place only
	 * when all of it ran, so a failure leaves no half-written database.
	 */
	private static boolean deploy(File file)
	{
		File temp = new File(file.getPath() + ".tmp");
		boolean done = false;
		temp.getParentFile().mkdirs();
		SQLiteDatabase.deleteDatabase(temp);
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(SCRIPT_ASSET), "UTF-8"));
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(temp, null);
			try
			{
				db.beginTransaction();
				for (String line = reader.readLine(); line != null; line = reader.readLine())
				{
					if (line.trim().length() > 0)
						db.execSQL(line);
				}
				db.setTransactionSuccessful();
			}
			finally
			{
				db.endTransaction();
				db.close();
				reader.close();
			}
			done = temp.renameTo(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		// Drops the journal, and after a failure the temporary file too.
		SQLiteDatabase.deleteDatabase(temp);
		return done;
	}

	public static Library getLibrary()
	{
		return library;
	}

	public static synchronized void release()
	{
		if (library != null)
			library.close();
	}

	public static void setLastPosition(int position)
	{
		lastPosition = position;
	}

	public static int getLastPosition()
	{
		return lastPosition;
	}
}
