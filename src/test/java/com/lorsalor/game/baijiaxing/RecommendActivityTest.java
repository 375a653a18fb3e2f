/*
 * Robolectric tests for the recommend screen, reached from the home popup. The list shows catalog
 * header rows and app rows read from the catalog XML, with a pinned header that the next catalog
 * pushes up. Fake installs in the package manager drive launching, url and market fallbacks and
 * the in-phone mark.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.widget.segmentlist.SegmentListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
  private ActivityController<RecommendActivity> controller;
  private RecommendActivity recommend;
  private SegmentListView list;

  @Before
  public void open() {
    // Reaching the screen through the home popup tests the real starting intent too.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    home.findViewById(R.id.title_to_top).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    controller = Robolectric.buildActivity(RecommendActivity.class,
        shadowOf(home).getNextStartedActivity()).setup();
    recommend = controller.get();
    list = recommend.findViewById(R.id.lv_level);
  }

  private View row(int position) {
    return list.getAdapter().getView(position, null, list);
  }

  private Intent click(int position) {
    list.performItemClick(null, position, position);
    return shadowOf(recommend).getNextStartedActivity();
  }

  /**
   * Registers a fake activity for the package, and with launcher set adds a MAIN and LAUNCHER
   * filter so it can be launched.
   */
  private static void install(String pkg, boolean launcher) {
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
    if (launcher) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
          .addIntentFilterForActivity(main, filter);
    }
  }

  @Test
  public void listsCatalogsWithTheirApps() throws Exception {
    // Nine rows in all, with catalog headers at rows 0 and 3. Header rows are disabled, so tapping
    // one starts nothing.
    assertEquals(9, list.getAdapter().getCount());
    assertEquals("百科阅读", ((TextView) row(0)).getText());
    assertEquals("记忆练习", ((TextView) row(3)).getText());
    assertFalse(list.getAdapter().isEnabled(3));
    assertNull(click(3));

    View app = row(1);
    assertEquals("维基百科", ((TextView) app.findViewById(R.id.item_title)).getText());
    assertEquals("自由的百科全书", ((TextView) app.findViewById(R.id.item_summary)).getText());
    ImageView icon = app.findViewById(R.id.item_icon);
    assertEquals(R.drawable.browser_icon_android, shadowOf(icon.getDrawable()).getCreatedFromResId());
    icon = row(2).findViewById(R.id.item_icon);
    assertEquals(R.drawable.bg_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
  }

  @Test
  @Config(qualifiers = "h240dp")
  public void headerPinsCatalogAndIsPushedUpByNext() {
    View header = list.getHeaderView();
    // With row 4 of the second catalog at the top, the pinned header shows that catalog at top 0.
    list.setSelectionFromTop(4, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, header.getVisibility());
    assertEquals("记忆练习", ((TextView) header).getText());
    assertEquals(0, header.getTop());

    // Row 2's top sits at half the header height minus one row height, so its bottom sits at half
    // the header height. The next catalog's row then starts inside the header, which pushes the
    // header above 0.
    list.setSelectionFromTop(2, header.getHeight() / 2 - list.getChildAt(0).getHeight());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("百科阅读", ((TextView) header).getText());
    assertTrue(header.getTop() < 0);
  }

  @Test
  public void tappingAppLaunchesOpensUrlOrMarket() {
    // An installed launcher app is launched through its main activity. Row 4 opens its url, and
    // row 5, which has no url, opens its market page.
    install("org.wikipedia", true);
    controller.pause().resume();
    Intent launch = click(1);
    assertEquals(Intent.ACTION_MAIN, launch.getAction());
    assertEquals("org.wikipedia.Main", launch.getComponent().getClassName());

    assertEquals("https://apps.ankiweb.net/", click(4).getDataString());
    assertEquals("market://details?id=org.fdroid.fdroid", click(5).getDataString());

    // With nothing resolvable, the url and market fallbacks each show their own not-found toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    click(4);
    assertEquals(recommend.getString(R.string.recommend_browser_not_found),
        ShadowToast.getTextOfLatestToast());
    click(5);
    assertEquals(recommend.getString(R.string.recommend_market_not_found),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void resumeMarksInstalledApps() {
    // An app installed without a launcher still gets the in-phone mark after resume, while an app
    // not installed gets none.
    install("org.kiwix.kiwixmobile", false);
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    TextView summary = list.getChildAt(2).findViewById(R.id.item_summary);
    assertEquals(R.drawable.in_phone,
        shadowOf(summary.getCompoundDrawables()[0]).getCreatedFromResId());
    summary = list.getChildAt(1).findViewById(R.id.item_summary);
    assertNull(summary.getCompoundDrawables()[0]);
  }

  @Test
  public void backClosesWithPushDown() {
    // Back closes the screen with the push-down exit animation.
    recommend.onBackPressed();
    assertTrue(recommend.isFinishing());
    assertEquals(R.anim.push_down_out,
        shadowOf(recommend).getPendingTransitionExitAnimationResourceId());
  }
}
