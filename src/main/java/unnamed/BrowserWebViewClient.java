/*
 * Handles page events of a WebView for a BrowserActivity, passing control back to that activity on
 * load errors and on one kind of URL. The page start and finish hooks do nothing, SSL errors
 * cancel the load, and other URLs go to the default WebViewClient handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsalor.game.baijiaxing.BrowserActivity;

public class BrowserWebViewClient extends WebViewClient
{
	final BrowserActivity activity;

	//==============================================
	// Construction
	//==============================================
	public BrowserWebViewClient(BrowserActivity activity)
	{
		this.activity = activity;
	}

	//==============================================
	// WebViewClient hooks
	//==============================================
	@Override
	public void onPageFinished(WebView view, String url)
	{
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// A failed load clears the view and its focus, then hands control to
		// BrowserActivity.showWizardFrom.
		view.clearView();
		view.clearFocus();

		BrowserActivity.showWizardFrom(activity);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
		boolean result = true;

		// When both substrings appear anywhere in the URL, the method returns true, so the WebView
		// does not load it and the activity is asked to close.
		if ((url.indexOf("m.appchina.com") >= 0) && (url.indexOf("soft_main.action") >= 0))
		{
			BrowserActivity.requestClose(activity);
		}
		else
		{
			result = super.shouldOverrideUrlLoading(view, url);
		}

		return result;
	}
}
