/*
 * Shows a web page in an embedded WebView with a title bar, a back button and a stop/refresh
 * button, and can swap in a wizard view in its place. start packs a title and a URL into the
 * intent, and onCreate wires the WebView to the browser client, chrome and download helpers, then
 * loads that URL and records it in currentUrl. Back steps through WebView history before closing,
 * but a visible wizard closes the screen at once. The wizard's refresh button, the menu button and
 * onResume all go through reloadPage, which hides the wizard and reloads the page.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorsalor.game.widget.BrowserButton;
import com.lorsalor.game.widget.ImageTextButton;

import unnamed.BrowserChromeClient;
import unnamed.BrowserDownloadListener;
import unnamed.BrowserWebViewClient;

/**
 * 容器
 */
public class BrowserActivity extends Activity implements View.OnClickListener{
  /** Key for search title */
  public static final String EXTRA_TITLE = "title";

  /** Key for search url, Intent extra key */
  public static final String EXTRA_URL = "url";

  /**
   * Both clients are built in onCreate with this activity and detached again in onDestroy.
   */
  protected WebViewClient webViewClient;
  protected WebChromeClient chromeClient;

  private WebView webView;
  private View wizardView;

  protected ImageTextButton backButton;
  public TextView titleView;
  public BrowserButton menuButton;
  private View wifiSettingButton;
  private View refreshButton;
  /**
   * Last URL passed to loadUrl; reloadPage falls back to it when the WebView reports no URL of its
   * own.
   */
  private String currentUrl;

  private void closeBrowser() {
    finish();
  }

  /**
   * Static entry points that let code outside this class reach the private close and wizard
   * actions.
   */
  public static void requestClose(BrowserActivity activity) {
    activity.closeBrowser();
  }

  public static void showWizardFrom(BrowserActivity activity) {
    activity.showWizard();
  }

  /**
   * Title and URL travel as extras under EXTRA_TITLE and EXTRA_URL, and onCreate reads them back.
   */
  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(context, BrowserActivity.class);
    intent.putExtra(BrowserActivity.EXTRA_TITLE, title);
    intent.putExtra(BrowserActivity.EXTRA_URL, url);

    context.startActivity(intent);
  }

  private void loadUrl(String url) {
    currentUrl = url;
    webView.loadUrl(url);
  }

  /**
   * Returns true when an active network exists and reports itself available, even if it is not yet
   * connected; a missing service or no active network gives false.
   */
  private boolean isNetworkAvailable(Context ctx) {
    ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm == null) {
      return false;
    }

    NetworkInfo nli = cm.getActiveNetworkInfo();
    if (nli == null || !nli.isAvailable()) {
      return false;
    }

    return true;
  }

  private void openWirelessSettings() {
    // The action given to the constructor is replaced by ACTION_VIEW below, and the explicit
    // component targets the system wireless settings screen.
    Intent intent = new Intent("/");
    ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
    intent.setComponent(component);
    intent.setAction(Intent.ACTION_VIEW);

    // ACTIVITY_NOT_FOUND
    try {
      this.startActivity(intent);
    } catch (Exception e) {
    }
  }

  /**
   * Stricter than isNetworkAvailable: the active network must also report isConnected.
   */
  private boolean isNetworkConnected(Context ctx) {
    ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm == null) {
      return false;
    }

    NetworkInfo nli = cm.getActiveNetworkInfo();

    if (nli == null || !nli.isAvailable()) {
      return false;
    }

    return nli.isConnected();
  }

  private void handleBack() {
    if (wizardView != null && wizardView.getVisibility() == View.VISIBLE) {
      closeBrowser();
      return;
    }

    if (canGoBack()) {
      // The load in progress is stopped first so it does not run on over the history step.
      stopPageLoading();
      webView.goBack();
    }
    else {
      closeBrowser();
    }
  }

  private boolean canGoBack() {
    return webView.canGoBack();
  }

  private void stopPageLoading() {
    webView.stopLoading();
  }

  private void reloadPage() {
    if (wizardView != null && wizardView.getVisibility() == View.VISIBLE) {
      // Clears what the WebView showed before the wizard replaced it, then hides the wizard.
      webView.clearView();
      webView.clearFocus();
      webView.removeAllViews();
      wizardView.setVisibility(View.GONE);
    }
 
    webView.setVisibility(View.VISIBLE);
    webView.stopLoading();
    // With no URL in the WebView yet, reload would have nothing to repeat, so currentUrl is loaded
    // instead; otherwise the current page is reloaded.
    if (TextUtils.isEmpty(webView.getUrl())) {
      webView.loadUrl(currentUrl);
    } else {
      webView.reload();
    }
  }

  /**
   * The first call inflates the stub and wires its buttons, then calls itself once; that second
   * pass finds wizardView set and only toggles visibility.
   */
  private void showWizard() {
    if (wizardView != null) {
      // it's inflated already
      webView.setVisibility(View.GONE);
      wizardView.setVisibility(View.VISIBLE);

      // Show the refresh button only when a network is available
      boolean connected = isNetworkAvailable(this);
      refreshButton.setVisibility(connected ? View.VISIBLE : View.GONE);

      return;
    }

    // inflate the wizard only once
    final ViewStub holder = (ViewStub) findViewById(R.id.browser_wizard_stub);
    // ViewStub.inflate removes the stub from the layout, so it can run only once; the non-null
    // wizardView check above guards that.
    wizardView = holder.inflate();

    wifiSettingButton = wizardView.findViewById(R.id.btn_wifi_setting);
    wifiSettingButton.setOnClickListener(this);
    refreshButton = wizardView.findViewById(R.id.btn_refresh);
    refreshButton.setOnClickListener(this);

    // show it now that it is inflated
    showWizard();
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  @Override
  public void onClick(View view) {
    if (view == backButton) {
      handleBack();
    }
    else if (view == menuButton) {
      // stop while loading, refresh otherwise
      if (menuButton.isProgressVisible()) {
        stopPageLoading();
      }
      else {
        reloadPage();
      }
    }
    else if (view == wifiSettingButton) {
      openWirelessSettings();
    }
    else if (view == refreshButton) {
      reloadPage();
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.browser);

    webViewClient = new BrowserWebViewClient(this);
    chromeClient = new BrowserChromeClient(this);
    
    // back button
    backButton = (ImageTextButton)findViewById(R.id.btn_back);
    backButton.setLabelText(getString(R.string.btn_back));
    backButton.setOnClickListener(this);
    
    // title label
    titleView = (TextView)findViewById(R.id.label_title);

    // refresh button
    menuButton = (BrowserButton)findViewById(R.id.btn_menu);
    menuButton.setIconResource(R.drawable.detail_refresh_selected);
    menuButton.setOnClickListener(this);
    
    webView = (WebView)findViewById(R.id.browser_webview);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(chromeClient);
    // JavaScript is on, zoom uses the built-in controls, and the cache mode is the default
    // LOAD_NORMAL.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.setDownloadListener(new BrowserDownloadListener(this));
    
    Intent intent = getIntent();
    String title = intent.getStringExtra(EXTRA_TITLE);
    String url = intent.getStringExtra(EXTRA_URL);
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
    }
    
    // Going through loadUrl records the URL for later reloads; the title label keeps its layout
    // text when the title extra is empty.
    loadUrl(url);
  }


  @Override
  protected void onDestroy() {
    webView.stopLoading();
    // Loading is stopped and both clients are detached before destroy, so no further callbacks
    // reach them during teardown.
    webView.setWebViewClient(null);
    webView.setWebChromeClient(null);
    webView.destroy();

    super.onDestroy();
  }


  @Override
  protected void onResume() {
    super.onResume();
    
    // This covers returning from the wireless settings screen that the wizard opens: if the wizard
    // is still shown, the page is tried again.
    if (wizardView != null && wizardView.getVisibility() == View.VISIBLE) {
      // Force refresh if it shows
      reloadPage();
    }
    
  }
}
