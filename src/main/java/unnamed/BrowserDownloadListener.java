/*
 * Answers a download request from the web page by starting a view intent for the download url, and
 * ignores the request when no app can handle it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.lorsalor.game.baijiaxing.BrowserActivity;

/**
 * Hands a download to the system as a view intent for its url.
 */
public class BrowserDownloadListener implements DownloadListener
{
	final BrowserActivity activity;

	public BrowserDownloadListener(BrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength)
	{
		// With no app to take the intent, ActivityNotFoundException is caught and dropped, so the
		// request is silently lost instead of crashing the browser.
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
		}
	}
}
