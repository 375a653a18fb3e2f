/*
 * Robolectric tests for the detail screen, a ViewPager of name rows opened by an id extra. Each
 * test deploys the database first, builds the screen with or without an id and builds pages
 * straight from the pager adapter. The tests cover where the pager opens, the page contents,
 * look-ups in the browser, the menu web search and the id handed back on close.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppData;
import unnamed.UrlEncoder;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
  @Before
  public void deploy() {
    // Deploys and opens the database before each test, because the screen reads its rows from it.
    assertTrue(AppData.isReady());
  }

  /**
   * A null id leaves the extra out entirely, which tests the screen's default page.
   */
  private static DetailActivity open(Long id) {
    Intent intent = new Intent();
    if (id != null) {
      intent.putExtra("id", id);
    }
    return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
  }

  private static ViewPager pager(Activity detail) {
    return detail.findViewById(R.id.pager);
  }

  private static View page(DetailActivity detail, int position) {
    ViewPager pager = pager(detail);
    // Calling instantiateItem builds a page view directly, even for pages the pager has not laid
    // out.
    return (View) pager.getAdapter().instantiateItem(pager, position);
  }

  private static Intent started(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
    return next;
  }

  @Test
  public void opensAtPageOfRequestedId() {
    // Pages hold two ids each here: id 6 opens page 2, while a missing id and an unknown id 999
    // both fall back to page 0.
    assertEquals(2, pager(open(6L)).getCurrentItem());
    assertEquals(0, pager(open(null)).getCurrentItem());
    assertEquals(0, pager(open(999L)).getCurrentItem());
  }

  @Test
  public void pageShowsNotesAndGroupedCharacters() {
    DetailActivity detail = open(1L);
    View page = page(detail, 0);
    ViewGroup lines = page.findViewById(R.id.bai_detail_layout);
    assertEquals(8, lines.getChildCount());
    CharSequence first = ((TextView) lines.getChildAt(0)).getText();
    assertTrue(first.toString().startsWith("赵姓：出自嬴姓"));
    assertEquals(3, ((Spanned) first).getSpanEnd(((Spanned) first).getSpans(0, 1, StyleSpan.class)[0]));
    assertEquals(detail.getString(R.string.detail_line_empty_format, "吴"),
        ((TextView) lines.getChildAt(5)).getText().toString());

    ViewGroup groups = page.findViewById(R.id.san_content);
    // The character grid has 9 cells, and cell 5 shows a character with its pinyin and takes taps.
    assertEquals(9, groups.getChildCount());
    View zhou = groups.getChildAt(5);
    assertEquals("周", ((TextView) zhou.findViewById(R.id.san_hanzi)).getText());
    assertEquals("zhou", ((TextView) zhou.findViewById(R.id.san_pinyin)).getText());
    assertTrue(zhou.isClickable());

    // The last page has only 4 detail lines. Its grid cell 5 takes no taps and hides its
    // underline.
    ViewGroup last = page(detail, 11).findViewById(R.id.san_content);
    assertEquals(4, ((ViewGroup) page(detail, 11).findViewById(R.id.bai_detail_layout)).getChildCount());
    assertTrue(last.getChildAt(0).isClickable());
    assertFalse(last.getChildAt(5).isClickable());
    assertEquals(View.GONE, last.getChildAt(5).findViewById(R.id.bai_underline).getVisibility());
  }

  @Test
  public void tappingStyleLooksItUp() throws Exception {
    DetailActivity detail = open(1L);
    View page = page(detail, 0);
    ((ViewGroup) page.findViewById(R.id.bai_detail_layout)).getChildAt(1).performClick();
    Intent next = started(detail);
    assertEquals("钱", next.getStringExtra(BrowserActivity.EXTRA_TITLE));
    assertEquals(UrlEncoder.encodeQuery("钱姓"), next.getStringExtra(BrowserActivity.EXTRA_URL));

    ((ViewGroup) page.findViewById(R.id.san_content)).getChildAt(8).performClick();
    // A grid cell tap builds the same kind of encyclopedia query from its own character.
    assertEquals(UrlEncoder.encodeQuery("王姓"), started(detail).getStringExtra(BrowserActivity.EXTRA_URL));
  }

  @Test
  public void menuSearchesWebForBothLines() throws Exception {
    DetailActivity detail = open(3L);
    detail.findViewById(R.id.btn_menu).performClick();
    // The menu joins the page's two lines with a space into one web search.
    assertEquals(UrlEncoder.encodeSearchTerm("冯陈褚卫 蒋沈韩杨"),
        started(detail).getStringExtra(BrowserActivity.EXTRA_URL));
  }

  @Test
  public void backReturnsFirstIdOfCurrentPage() {
    DetailActivity detail = open(6L);
    // Back returns RESULT_OK with the first id of the page now shown: page 3 gives 7. Opened at id
    // 2, the first id on its page is 1.
    pager(detail).setCurrentItem(3);
    detail.findViewById(R.id.btn_back).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    assertEquals(7L, shadowOf(detail).getResultIntent().getLongExtra("id", -1));
    assertTrue(detail.isFinishing());

    DetailActivity other = open(2L);
    other.onBackPressed();
    assertEquals(1L, shadowOf(other).getResultIntent().getLongExtra("id", -1));
  }
}
