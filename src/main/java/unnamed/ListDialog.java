/*
 * Shows a one-shot list dialog whose item clicks go straight to an ActionListener as item indexes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

public class ListDialog
{
	/**
	 * Picking item i calls listener.onAction(i). An empty title or button text shows none.
	 */
	public static void show(Activity activity, String title, String[] items, String buttonText,
			final ActionListener listener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		if (!TextUtils.isEmpty(title))
			builder.setTitle(title);
		// The negative button has no listener, so pressing it only dismisses the dialog without
		// calling the action.
		if (!TextUtils.isEmpty(buttonText))
			builder.setNegativeButton(buttonText, null);

		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The platform passes the clicked item's index in which, matching its position in
				// items.
				listener.onAction(which);
			}
		});
		builder.show();
	}
}
