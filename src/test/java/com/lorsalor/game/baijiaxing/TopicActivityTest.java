/*
 * Exercises the recitation list screen under Robolectric. Each test resets the saved list position
 * to 0, opens a fresh activity and drains the main looper. It then checks the rows, the detail and
 * search round trips that scroll to a returned id, playback from the menu button or a long press,
 * and the position saved on back. Timed scrolling and playback only advance when a test calls idle
 * with a span of milliseconds. Audio tests give every media source a fake duration and capture the
 * created player.
 */
package com.lorsalor.game.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppData;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
  @Before
  public void deploy() {
    assertTrue(AppData.isReady());
    // Keeps a position saved by one test, such as the back test, from scrolling the list the next
    // test opens.
    AppData.setLastPosition(0);
  }

  private static TopicActivity open() {
    TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
    // idle(0) runs tasks already due on the main looper without moving the clock, so posted setup
    // work finishes before the test asserts.
    idle(0);
    return topic;
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static ListView list(Activity topic) {
    return topic.findViewById(R.id.list_result);
  }

  private final MediaPlayer[] players = new MediaPlayer[1];

  private void audio() {
    // Every source reports a 50000 ms duration with no preparation delay, long enough to seek to a
    // row's time and play on.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0] = player);
  }

  private static int icon(Activity topic) {
    ImageView icon = topic.findViewById(R.id.btn_menu).findViewById(R.id.title_btn_iv);
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  private static String cell(ViewGroup row, int index, int id) {
    View cell = ((ViewGroup) row.findViewById(R.id.san_line)).getChildAt(index);
    return ((TextView) cell.findViewById(id)).getText().toString();
  }

  @Test
  public void listShowsOneRowPerPair() {
    ListView list = list(open());
    assertEquals(12, list.getAdapter().getCount());
    ViewGroup row = (ViewGroup) list.getAdapter().getView(1, null, list);
    assertEquals("冯", cell(row, 0, R.id.san_hanzi));
    assertEquals("chen", cell(row, 1, R.id.san_pinyin));
    assertEquals("杨", cell(row, 8, R.id.san_hanzi));
    assertEquals("yang", cell(row, 8, R.id.san_pinyin));
  }

  @Test
  public void rowOpensDetailAndResultSelectsRow() {
    TopicActivity topic = open();
    ListView list = list(topic);
    // Row 1 opens DetailActivity with id 3. A returned id of 7 must bring row 3 to the top, once
    // idle(0) has run.
    list.performItemClick(null, 1, 1);
    Intent next = shadowOf(topic).getNextStartedActivity();
    assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(3L, next.getLongExtra("id", -1));

    shadowOf(topic).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("id", 7L));
    idle(0);
    assertEquals(3, list.getFirstVisiblePosition());
  }

  @Test
  public void longPressPlaysFromPairTimeWithoutFollowing() {
    audio();
    TopicActivity topic = open();
    ListView list = list(topic);
    // The listener is called directly for row 2, so playback starts at 8800 ms, that row's stored
    // time, and the icon switches to pause.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
    idle(0);
    assertEquals(8800, players[0].getCurrentPosition());
    assertEquals(R.drawable.playback_pause, icon(topic));
    // After 5 s of playback row 0 is still at the top, because a long press plays without
    // following the recitation.
    idle(5000);
    assertEquals(0, list.getFirstVisiblePosition());
    topic.findViewById(R.id.btn_menu).performClick();
    assertEquals(R.drawable.playback_play, icon(topic));
  }

  @Test
  public void menuPlaysAndListFollowsRecitation() {
    audio();
    TopicActivity topic = open();
    topic.findViewById(R.id.btn_menu).performClick();
    assertEquals(R.drawable.playback_pause, icon(topic));
    // After 9 s of menu playback the list has followed to row 2. Once paused, 8 more seconds leave
    // it there, so following stops with the audio.
    idle(9000);
    assertEquals(2, list(topic).getFirstVisiblePosition());
    topic.findViewById(R.id.btn_menu).performClick();
    assertEquals(R.drawable.playback_play, icon(topic));
    idle(8000);
    assertEquals(2, list(topic).getFirstVisiblePosition());
  }

  @Test
  public void searchResultSelectsRow() {
    TopicActivity topic = open();
    topic.findViewById(R.id.title_to_top).performClick();
    Intent next = shadowOf(topic).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    shadowOf(topic).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("id", 9L));
    idle(0);
    assertEquals(4, list(topic).getFirstVisiblePosition());
  }

  @Test
  public void backRemembersPositionForNextOpen() {
    TopicActivity topic = open();
    // Row 5 is brought to the top before back, which must save 5 so that the next activity opens
    // at row 5.
    list(topic).setSelection(5);
    idle(0);
    topic.onBackPressed();
    assertTrue(topic.isFinishing());
    assertEquals(5, AppData.getLastPosition());
    assertEquals(5, list(open()).getFirstVisiblePosition());
  }

  @Test
  public void missingPlayerToastsError() {
    // audio() is not called here, so the shadow player has no media info and pressing play must
    // end in the audio_play_err toast.
    TopicActivity topic = open();
    topic.findViewById(R.id.btn_menu).performClick();
    assertEquals(topic.getString(R.string.audio_play_err), ShadowToast.getTextOfLatestToast());
  }
}
