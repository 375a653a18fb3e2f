/*
 * Lists topics, each built from two consecutive reading entries and a start time in milliseconds,
 * and plays one shared audio track from the time of a chosen topic. A tap on a row opens its
 * detail screen, a long press starts audio at that row, the menu button toggles playback from the
 * first visible row, and the title button opens search. Both started screens are launched with
 * REQUEST_CODE and may return an "id" that is mapped back to a row to select. While playback
 * started from the menu button runs and the activity is resumed, progress callbacks keep the list
 * scrolled to the row being heard. Leaving through back saves the first visible row in AppData.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsalor.game.widget.ImageTextButton;

import java.util.Vector;

import unnamed.AudioPlayer;
import unnamed.AppData;
import unnamed.PlaybackListener;
import unnamed.ReadingEntry;
import unnamed.ScrollToSelectionTask;
import unnamed.TopicAdapter;
import unnamed.TopicEntry;
import unnamed.Toaster;

public class TopicActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PlaybackListener {
    protected ImageTextButton backButton;
    protected TextView titleLabel;
    protected View toTopButton;
    private ImageTextButton menuButton;

    private ListView listView;
    private TopicAdapter adapter;
    private AudioPlayer player;
    private boolean resumed;
    private boolean playRequested;

    /**
     * Shared by the detail and search screens, so onActivityResult treats a result from either the
     * same way.
     */
    private static final int REQUEST_CODE = 2;

    /**
     * Gives code outside this class access to the private list view.
     */
    public static ListView getTopicList(TopicActivity topicActivity) {
        return topicActivity.listView;
    }

    /**
     * Linear scan comparing each topic's id; returns -1 when no topic matches, which callers use
     * to skip selection.
     */
    private int findPositionById(long id) {
        int n = adapter.getCount();
        for (int i = 0; i < n; ++i) {
            if (id == adapter.getTopic(i).getId())
                return i;
        }

        return -1;
    }

    /**
     * Pairs children 0+1, 2+3 and so on; with timestamp 12 for the first pair, that topic's time
     * is 12 * 1000 + 800 = 12800 ms.
     */
    private Vector buildItems() {
        int[] timestamps = this.getResources().getIntArray(R.array.timestamp);
        Vector r = new Vector(300);
        ReadingEntry readings = AppData.getLibrary().getRootEntry();

        int n = readings.getChildCount();
        for (int i = 0; i < n; i += 2) {
            // Timestamps are in seconds; each pair of entries shares one
            r.add(new TopicEntry(this, readings.getChild(i), readings
                    .getChild(i + 1), timestamps[i / 2] * 1000 + 800));
        }

        return r;
    }

    /**
     * set_request is stored before anything can fail, so it decides later whether progress
     * callbacks move the list; the long press passes false, leaving the list where the user put
     * it.
     */
    private void startPlayback(int position, boolean set_request) {
        playRequested = set_request;
        // Pausing first makes the seek below start from a stopped player.
        pausePlayback();

        // The player is created lazily and kept until released, so later calls reuse it.
        if (player == null) {
            try {
                player = AudioPlayer.create(this, R.raw.baijiaxing);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Creation failed, either by exception or by a null result; the user is told and nothing
        // is played.
        if (player == null) {
            Toaster.show(this, R.string.audio_play_err);
            return;
        }

        player.setPlaybackListener(this);
        TopicEntry item = adapter.getTopic(position);

        try {
            player.playFrom((int) item.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
            Toaster.show(this, R.string.audio_play_err);
        }
    }

    private void openDetail(TopicEntry topic) {
        Intent i = new Intent(this, DetailActivity.class);
        i.putExtra("id", topic.getFirstName().getId());
        startActivityForResult(i, REQUEST_CODE);
    }

    private void openSearch() {
        startActivityForResult(new Intent(this, SearchActivity.class),
                REQUEST_CODE);
        overridePendingTransition(R.anim.push_up_in, R.anim.stand_steel);
    }

    /**
     * msec is a playback time. Calling setSelection only when the row changes avoids resetting the
     * list on every progress tick.
     */
    private void scrollToTime(long msec) {
        int oldpos = listView.getFirstVisiblePosition();
        int newpos = findPositionByTime(msec);
        if (newpos != oldpos)
            listView.setSelection(newpos);
    }

    /**
     * Scans backwards for the last topic whose time has been reached; with times 800, 5800 and
     * 9800, msec 6000 gives 1, and msec 500 gives -1.
     */
    private int findPositionByTime(long msec) {
        int pos;

        pos = adapter.getCount() - 1;
        while (pos >= 0) {
            if (msec >= adapter.getTopic(pos).getTime())
                break;
            pos--;
        }
            
        return pos;
    }

    /**
     * Clamps the saved row to the adapter's range, since the first visible position can count rows
     * the adapter does not hold.
     */
    private void finishWithPosition() {
        int pos = listView.getFirstVisiblePosition();
        if (pos >= 0) {
            if (pos >= adapter.getCount())
                pos = adapter.getCount() - 1;
            AppData.setLastPosition(pos);
        }

        finish();
    }

    private void togglePlayback() {
        if (isPlaying()) {
            pausePlayback();
        }
        else {
            startPlayback(listView.getFirstVisiblePosition(), true);
        }
    }

    private void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Clearing resumed stops progress callbacks from scrolling the list before the player goes
     * away.
     */
    private void stopPlayback() {
        resumed = false;
        releasePlayer();
    }

    @Override
    public void onPlaybackUpdate(int what) {
        // Ignored.
    }

    @Override
    public void onPlaybackProgress(AudioPlayer audioPlayer, int msec) {
        // All three must hold: playback came from the menu button, the activity is in front, and
        // audio is actually running.
        if (playRequested && resumed && isPlaying()) {
            scrollToTime(msec);
        }
    }

    @Override
    public void onPlaybackState(AudioPlayer audioPlayer, boolean playing) {
        if (menuButton != null) {
            menuButton.setIconResource(playing ? R.drawable.playback_pause
                    : R.drawable.playback_play);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing or negative id means nothing was picked, and an id not in the adapter is
            // ignored.
            long selectedId = data.getLongExtra("id", -1);
            if (selectedId >= 0) {
                int pos = findPositionById(selectedId);
                if (pos >= 0) {
                    listView.setSelection(pos);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithPosition();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finishWithPosition();
        }
        else if (view == toTopButton) {
            openSearch();
        }
        else if (view == menuButton) {
            togglePlayback();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.topic);
        // AppData must be initialised before buildItems reads the readings.
        AppData.init(this);
        AppData.getLibrary();

        backButton = (ImageTextButton) findViewById(R.id.btn_back);
        backButton.setLabelText(getString(R.string.btn_back));
        backButton.setBackgroundResource(R.drawable.title_btn_back);
        backButton.setOnClickListener(this);

        titleLabel = (TextView) findViewById(R.id.label_title);

        toTopButton = findViewById(R.id.title_to_top);
        toTopButton.setBackgroundResource(R.drawable.title_btn_right);
        toTopButton.setOnClickListener(this);

        menuButton = (ImageTextButton) findViewById(R.id.btn_menu);
        menuButton.setIconResource(R.drawable.playback_play);
        menuButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list_result);

        adapter = new TopicAdapter(this, this);
        adapter.setTopics(buildItems());

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Posting runs the task later on the UI thread, after onCreate has returned.
        listView.post(new ScrollToSelectionTask(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayback();
    }

    @Override
    public void onItemClick(AdapterView itemView, View view, int position, long id) {
        // The list's position counts header views, but the adapter's does not.
        position -= listView.getHeaderViewsCount();
        if (position >= 0 && position < adapter.getCount()) {
            openDetail(adapter.getTopic(position));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView itemView, View view, int position, long id) {
        startPlayback(position, false);

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;

        // The player is released only when the activity is finishing, so audio keeps playing while
        // detail or search is in front; resumed=false only stops the list from following it.
        if (isFinishing()) {
            releasePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        // Catches the list up to audio that kept playing while another screen was in front.
        if (isPlaying() && playRequested) {
            scrollToTime(player.getCurrentPosition());
        }
    }
}
