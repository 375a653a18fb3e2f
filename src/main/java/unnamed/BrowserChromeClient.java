/*
 * Links a WebView's chrome events to the browser screen. Load progress switches the menu button
 * between a spinner and its icon. The page title goes into the title view. JavaScript alert and
 * confirm are shown as native dialogs whose buttons settle the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorsalor.game.baijiaxing.BrowserActivity;

public class BrowserChromeClient extends WebChromeClient
{
	final BrowserActivity activity;

	public BrowserChromeClient(BrowserActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The menu button spins while the page loads and shows its icon again at 100.
	 */
	@Override
	public void onProgressChanged(WebView view, int progress)
	{
		// Any progress below 100 counts as still loading, and 100 marks the load as done.
		if (progress < 100)
			activity.menuButton.showProgress();
		else
			activity.menuButton.showIcon();
	}

	@Override
	public void onReceivedTitle(WebView view, String title)
	{
		activity.titleView.setText(title);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		// The dialog is not cancelable, so it closes only by a button. That way the JsResult is
		// always settled and the page script is not left waiting.
		new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new JsConfirmDialogClickListener(this, result))
				.show();
		// Returning true tells the WebView that this client shows the dialog and will settle the
		// result itself.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
	{
		// OK confirms the result and Cancel cancels it, as the browser test checks for both
		// buttons.
		new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new JsConfirmClickListener(this, result))
				.setNegativeButton(android.R.string.cancel, new JsCancelClickListener(this, result))
				.show();
		return true;
	}
}
