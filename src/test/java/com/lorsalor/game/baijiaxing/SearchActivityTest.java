/*
 * Drives the search screen under Robolectric, building a fresh activity after the shared data is
 * confirmed ready. Each test types a keyword into the edit field, then checks one of these: the
 * matching entries, the empty-result footer, the id returned to the caller, the web-search launch
 * or the clear icon. The list's adapter is a header wrapper, so the helpers unwrap it to reach the
 * SearchAdapter.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppData;
import unnamed.SearchAdapter;
import unnamed.UrlEncoder;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  private SearchActivity search;

  @Before
  public void open() {
    assertTrue(AppData.isReady());
    search = Robolectric.buildActivity(SearchActivity.class).setup().get();
  }

  /**
   * The adapter is read straight after setText without idling the looper, so these tests expect
   * the filtering to finish synchronously.
   */
  private SearchAdapter type(String text) {
    ((EditText) search.findViewById(R.id.edit_keyword)).setText(text);
    ListView list = search.findViewById(R.id.list_result);
    return (SearchAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
  }

  /**
   * Fails unless the keyword matches exactly one entry, then returns its id; for example "韩" must
   * give a single entry with id 3.
   */
  private long firstId(String text) {
    SearchAdapter results = type(text);
    assertEquals(1, results.getCount());
    return results.getEntry(0).getId();
  }

  @Test
  public void filtersByCharactersInitialsOrLeadingRun() {
    // Covers a single character, capital initials ("ZQS" → 1), lowercase initials followed by a
    // character ("yx张" → 5) and a character followed by an initial ("康x" → 21). An empty keyword
    // matches nothing rather than everything.
    assertEquals(1L, firstId("钱"));
    assertEquals(3L, firstId("韩"));
    assertEquals(1L, firstId("ZQS"));
    assertEquals(5L, firstId("yx张"));
    assertEquals(21L, firstId("康x"));
    assertEquals(0, type("").getCount());
  }

  @Test
  public void footerShowsOnlyWhenNothingMatches() {
    View footer = search.findViewById(R.id.search_footer);
    type("xyz");
    assertEquals(View.VISIBLE, footer.getVisibility());
    type("李");
    assertEquals(View.GONE, footer.getVisibility());
  }

  @Test
  public void pickingResultReturnsItsId() {
    EditText edit = search.findViewById(R.id.edit_keyword);
    InputMethodManager imm =
        (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is shown first so the last assertion proves that picking a result hides it.
    imm.showSoftInput(edit, 0);
    type("曹");
    ((ListView) search.findViewById(R.id.list_result)).performItemClick(null, 0, 0);
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    assertEquals(7L, shadowOf(search).getResultIntent().getLongExtra("id", -1));
    assertTrue(search.isFinishing());
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }

  @Test
  public void footerButtonsLookKeywordUpOnWeb() throws Exception {
    type("xyz");
    search.findViewById(R.id.baidu_search_btn).performClick();
    Intent web = shadowOf(search).getNextStartedActivity();
    assertEquals(UrlEncoder.encodeSearchTerm("xyz"), web.getStringExtra(BrowserActivity.EXTRA_URL));
    assertEquals("xyz", web.getStringExtra(BrowserActivity.EXTRA_TITLE));
    // An empty keyword still launches the browser, with the Baike URL built by encodeQuery from
    // "".
    type("");
    search.findViewById(R.id.baike_search_btn).performClick();
    assertEquals(UrlEncoder.encodeQuery(""), shadowOf(search).getNextStartedActivity()
        .getStringExtra(BrowserActivity.EXTRA_URL));
  }

  @Test
  public void cancelAndBackClose() {
    search.findViewById(R.id.btn_menu).performClick();
    assertTrue(search.isFinishing());
    // A fresh activity is needed because the first one is already finishing after the menu click.
    open();
    search.onBackPressed();
    assertTrue(search.isFinishing());
  }

  @Test
  public void clearDrawableShowsWithTextAndEmptiesIt() {
    EditText edit = search.findViewById(R.id.edit_keyword);
    assertNull(edit.getCompoundDrawables()[2]);
    edit.setText("赵");
    edit.getViewTreeObserver().dispatchOnPreDraw();
    assertNotNull(edit.getCompoundDrawables()[2]);
    long t = SystemClock.uptimeMillis();
    // One pixel inside the right edge, where the clear icon sits; a DOWN then UP there must empty
    // the text.
    float x = edit.getWidth() - 1;
    edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
    edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    assertEquals("", edit.getText().toString());
    edit.getViewTreeObserver().dispatchOnPreDraw();
    assertNull(edit.getCompoundDrawables()[2]);
  }
}
