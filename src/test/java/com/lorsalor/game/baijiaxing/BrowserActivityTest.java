/*
 * Robolectric tests for the browser screen. Each test starts it through BrowserActivity.start from
 * a plain caller activity and then drives the ShadowWebView's recorded clients. They cover the
 * title and url, menu behavior while loading, the error wizard and its retry, back navigation, url
 * interception, JavaScript dialogs and downloads.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorsalor.game.widget.BrowserButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
  /**
   * An encyclopedia search url, passed in and expected back unchanged as the last loaded url.
   */
  private static final String URL = "http://wapbaike.baidu.com/search?word=%E8%B5%B5";
  private ActivityController<BrowserActivity> controller;
  private BrowserActivity browser;
  private WebView web;

  @Before
  public void open() {
    // A throwaway caller activity lets the test capture the intent that start builds and launch
    // the browser from it.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    BrowserActivity.start(caller, "赵", URL);
    controller = Robolectric.buildActivity(BrowserActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup();
    browser = controller.get();
    web = browser.findViewById(R.id.browser_webview);
  }

  private ShadowWebView shadow() {
    return shadowOf(web);
  }

  private void fail() {
    // Simulates a failed page load through the WebViewClient, which puts the screen into its error
    // wizard.
    shadow().getWebViewClient().onReceivedError(web, -2, "offline", URL);
  }

  @Test
  public void showsTitleAndLoadsUrl() {
    assertEquals("赵", ((TextView) browser.findViewById(R.id.label_title)).getText().toString());
    assertEquals(URL, shadow().getLastLoadedUrl());
  }

  @Test
  public void menuStopsWhileLoadingAndReloadsWhenDone() {
    BrowserButton menu = browser.findViewById(R.id.btn_menu);
    // Progress 40 means still loading. The menu then shows its spinner and a click must not
    // reload; after 100 the same click reloads once.
    shadow().getWebChromeClient().onProgressChanged(web, 40);
    assertTrue(menu.isProgressVisible());
    menu.performClick();
    assertEquals(0, shadow().getReloadInvocations());
    shadow().getWebChromeClient().onProgressChanged(web, 100);
    assertFalse(menu.isProgressVisible());
    menu.performClick();
    assertEquals(1, shadow().getReloadInvocations());
  }

  @Test
  public void loadErrorShowsWizardThatRetries() {
    fail();
    // After an error the WebView is hidden and the wizard buttons show; refresh brings the page
    // back and reloads once.
    assertEquals(View.GONE, web.getVisibility());
    assertEquals(View.VISIBLE, browser.findViewById(R.id.btn_wifi_setting).getVisibility());
    browser.findViewById(R.id.btn_refresh).performClick();
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(1, shadow().getReloadInvocations());

    fail();
    // With checkActivities on, starting an unresolvable intent fails. The first settings click
    // checks that the screen survives that; the second, with checks off, must start the wireless
    // settings screen.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    browser.findViewById(R.id.btn_wifi_setting).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    browser.findViewById(R.id.btn_wifi_setting).performClick();
    assertEquals("com.android.settings.WirelessSettings",
        shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    // Coming back from settings by pause and resume retries the page, which makes the second
    // reload in this test.
    controller.pause().resume();
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(2, shadow().getReloadInvocations());
  }

  @Test
  public void backWalksHistoryThenCloses() {
    // With history, back walks the WebView back and keeps the screen open. In the error state the
    // back button closes the screen without another goBack.
    shadow().setCanGoBack(true);
    browser.onBackPressed();
    assertEquals(1, shadow().getGoBackInvocations());
    assertFalse(browser.isFinishing());
    fail();
    browser.findViewById(R.id.btn_back).performClick();
    assertEquals(1, shadow().getGoBackInvocations());
    assertTrue(browser.isFinishing());
  }

  @Test
  public void closeUrlClosesBrowser() {
    // An ordinary url loads in the WebView and returns false, while the app-market url is
    // intercepted with true and closes the browser.
    assertFalse(shadow().getWebViewClient().shouldOverrideUrlLoading(web, "http://m.baidu.com/"));
    assertFalse(browser.isFinishing());
    assertTrue(shadow().getWebViewClient().shouldOverrideUrlLoading(web,
        "http://m.appchina.com/market/soft_main.action?id=1"));
    assertTrue(browser.isFinishing());
  }

  /**
   * Idling before the click lets the dialog show, and idling after lets its click handler run
   * before the assertions.
   */
  private static void press(int button) {
    shadowOf(Looper.getMainLooper()).idle();
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void javaScriptDialogsConfirmAndCancel() {
    // A no-op receiver is enough, since the test reads the result state straight from the JsResult
    // and its shadow.
    JsResult alert = new JsResult(result -> { });
    assertTrue(shadow().getWebChromeClient().onJsAlert(web, URL, "hi", alert));
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(alert.getResult());

    JsResult confirm = new JsResult(result -> { });
    shadow().getWebChromeClient().onJsConfirm(web, URL, "ok?", confirm);
    press(DialogInterface.BUTTON_POSITIVE);
    assertTrue(confirm.getResult());
    assertFalse(shadowOf(confirm).wasCancelled());
    // The same confirm result is reused to check that the negative button cancels it.
    shadow().getWebChromeClient().onJsConfirm(web, URL, "ok?", confirm);
    press(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(shadowOf(confirm).wasCancelled());
  }

  @Test
  public void downloadStartsViewIntent() {
    String file = "http://example.org/a.apk";
    shadow().getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 1);
    Intent view = shadowOf(browser).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(file, view.getDataString());
    // With activity checks on, the second download has no app to open it; the call must return
    // without throwing.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    shadow().getDownloadListener().onDownloadStart(file, "", "", "application/octet-stream", 1);
  }
}
