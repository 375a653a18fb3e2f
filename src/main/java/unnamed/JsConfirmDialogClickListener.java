/*
 * Dialog button listener that calls confirm on the held JsResult on any click, with the same
 * effect as JsConfirmClickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDialogClickListener implements DialogInterface.OnClickListener
{
	final BrowserChromeClient owner;
	final JsResult result;

	JsConfirmDialogClickListener(BrowserChromeClient owner, JsResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dlg, int which)
	{
		result.confirm();
	}
}
