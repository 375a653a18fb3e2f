/*
 * Robolectric tests for the home screen. They check that the random grid shows nine cells drawn
 * from name rows, in four cycling colours. They cover the delayed retry that deploys the database
 * after a failed check, and the error toast when deploy fails. They also cover fling reloads,
 * opening detail from a cell, the popup menu's recommend and market items, and the topic list
 * button.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppData;
import unnamed.HomeGridAdapter;
import unnamed.ReadingEntry;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  /**
   * Cell backgrounds expected in turn, so cell i uses COLOURS[i % 4].
   */
  private static final int[] COLOURS = {R.drawable.grid_item_blue, R.drawable.grid_item_green,
      R.drawable.grid_item_red, R.drawable.grid_item_yellow};

  private HomeActivity start() {
    return Robolectric.buildActivity(HomeActivity.class).setup().get();
  }

  private static GridView grid(HomeActivity home) {
    return home.findViewById(R.id.grid_random);
  }

  /** Blocks the database path with a folder, so that the first check fails. */
  private static File blockDatabase() {
    File db = RuntimeEnvironment.getApplication().getDatabasePath(AppData.DATABASE_NAME);
    // A folder at the database path makes the file seem present, so deploy is skipped and opening
    // fails. mkdirs must succeed, so the path must not exist yet.
    assertTrue(db.mkdirs());
    return db;
  }

  @Test
  public void gridShowsNineCellsOfNameRows() {
    GridView grid = grid(start());
    HomeGridAdapter adapter = (HomeGridAdapter) grid.getAdapter();
    assertEquals(9, adapter.getCount());
    for (int i = 0; i < 9; i++) {
      View cell = adapter.getView(i, null, grid);
      // Each cell shows one character of its entry's title, and the pinyin part found at that
      // character's index.
      ReadingEntry entry = unnamed.GridItem.entryOf(adapter.getItemAt(i));
      String hanzi = ((TextView) cell.findViewById(R.id.label_hanzi)).getText().toString();
      int at = entry.getTitle().indexOf(hanzi);
      assertTrue(hanzi.length() == 1 && at >= 0);
      assertEquals(entry.getPinyinPart(at),
          ((TextView) cell.findViewById(R.id.label_pinyin)).getText().toString());
      ImageView icon = cell.findViewById(R.id.img_icon);
      assertEquals(COLOURS[i % 4], shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void notReadyDeploysAfterDelayAndFillsGrid() throws Exception {
    File db = blockDatabase();
    HomeActivity home = start();
    assertEquals(0, grid(home).getAdapter().getCount());
    // Removing the folder lets the delayed retry deploy a real file.
    assertTrue(db.delete());

    assertEquals(null, ShadowDialog.getLatestDialog());
    // No dialog shows at first. After 100 ms of main-looper time the retry shows a progress
    // dialog.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    // Deploy runs off the main thread, so the test polls up to 500 times at 20 ms, about 10 s,
    // idling the looper so results are posted.
    for (int i = 0; i < 500 && grid(home).getAdapter().getCount() == 0; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(9, grid(home).getAdapter().getCount());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(db.isFile());
  }

  @Test
  public void failedDeployShowsErrorTip() throws Exception {
    // The folder stays this time, so the retry also fails and ends with the deploy error toast and
    // an empty grid.
    blockDatabase();
    HomeActivity home = start();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    String tip = home.getString(R.string.deploy_error_tip);
    for (int i = 0; i < 500 && !tip.equals(ShadowToast.getTextOfLatestToast()); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(tip, ShadowToast.getTextOfLatestToast());
    assertEquals(0, grid(home).getAdapter().getCount());
  }

  /**
   * Sends a three-event horizontal swipe and reports whether the adapter announced a data change,
   * meaning the grid reloaded.
   */
  private static boolean swipe(GridView grid, float fromX, float toX) {
    final int[] changes = {0};
    grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        changes[0]++;
      }
    });
    long t = SystemClock.uptimeMillis();
    grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
    grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
        (fromX + toX) / 2, 200, 0));
    grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
    return changes[0] > 0;
  }

  @Test
  public void longFlingReloadsGridShortOneDoesNot() {
    GridView grid = grid(start());
    // An 80 px swipe changes nothing, while 200 px in either direction reloads.
    assertFalse(swipe(grid, 200, 120));
    assertTrue(swipe(grid, 300, 100));
    assertTrue(swipe(grid, 100, 300));
  }

  @Test
  public void tappingCellOpensItsDetail() {
    HomeActivity home = start();
    GridView grid = grid(home);
    HomeGridAdapter adapter = (HomeGridAdapter) grid.getAdapter();
    grid.performItemClick(null, 4, 4);
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
    // The detail screen gets the id of the tapped cell's entry as its id extra.
    assertEquals(unnamed.GridItem.entryOf(adapter.getItemAt(4)).getId(),
        next.getLongExtra("id", -1));
  }

  @Test
  public void popupMenuOpensRecommendAndMarket() {
    HomeActivity home = start();
    // The title view opens a list dialog: item 0 opens recommendations, and item 1 opens the
    // market page of this app's package.
    home.findViewById(R.id.title_to_top).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    assertEquals(RecommendActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    home.findViewById(R.id.title_to_top).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals("market://details?id=com.lorsalor.game.baijiaxing",
        shadowOf(home).getNextStartedActivity().getDataString());

    // With no market app resolvable, item 1 shows a not-found toast instead.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    home.findViewById(R.id.title_to_top).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals(home.getString(R.string.recommend_market_not_found),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void menuButtonOpensTopicList() {
    HomeActivity home = start();
    home.findViewById(R.id.btn_menu).performClick();
    assertEquals(TopicActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }
}
