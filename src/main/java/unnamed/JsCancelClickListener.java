/*
 * Dialog button listener that cancels the held JsResult, whichever dialog or button fires it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsCancelClickListener implements DialogInterface.OnClickListener
{
	final BrowserChromeClient owner;
	final JsResult result;

	JsCancelClickListener(BrowserChromeClient owner, JsResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dlg, int which)
	{
		result.cancel();
	}
}
