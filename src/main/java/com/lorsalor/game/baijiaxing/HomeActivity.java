/*
 * Home screen showing a grid of randomly chosen entries; a horizontal swipe reshuffles the grid
 * and a tapped entry opens in DetailActivity. onCreate initialises AppData, and when the data is
 * not ready it posts HomeInitRunnable to run 100 ms later and leaves the grid empty. The grid is
 * then filled either at once or in onResult when a status check reports 0. startDeploy shows a
 * blocking progress dialog that only onResult dismisses. The title buttons open TopicActivity or a
 * list menu whose choices go to HomeActionListener.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lorsalor.game.widget.ImageTextButton;

import unnamed.AppData;
import unnamed.GridItem;
import unnamed.ReadingEntry;
import unnamed.HomeActionListener;
import unnamed.HomeGridAdapter;
import unnamed.HomeInitRunnable;
import unnamed.ListDialog;
import unnamed.StatusCallback;
import unnamed.StatusCheckThread;
import unnamed.Toaster;

public class HomeActivity extends Activity implements
                          GestureDetector.OnGestureListener,
                          View.OnClickListener, View.OnTouchListener,
                          AdapterView.OnItemClickListener, StatusCallback {
	private GestureDetector gestureDetector;
	protected ImageTextButton backButton;
	private ImageTextButton menuButton;
	private GridView        randomGrid;
	private HomeGridAdapter gridAdapter;
	
	private ProgressDialog  progressDialog;
	
	protected TextView      titleView;
	protected View          topButton;
	
	private StatusCheckThread deployTask;
	
	/**
	 * Clears the selection, asks the adapter for a new random set and replays the fade layout
	 * animation.
	 */
	private void refreshGrid(int type) {
	  randomGrid.setSelection(-1);
	  gridAdapter.loadRandomItems();
	  randomGrid.startLayoutAnimation();
	}
	
	private void openDetail(ReadingEntry entry) {
	  // The entry's id travels under "id", the key DetailActivity reads to pick its starting page.
	  final Intent intent = new Intent(this, DetailActivity.class);
	  intent.putExtra("id", entry.getId());
	  startActivity(intent);
	}
	
  /**
   * 执行部署任务
   */
  private void startDeploy() {
    // The dialog is not cancelable, so the user waits until onResult cancels it; deployTask
    // reports back to this activity as its StatusCallback.
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle(R.string.wait_title);
    progressDialog.setMessage(getString(R.string.wait_message));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    progressDialog.show();
    
    deployTask = new StatusCheckThread(this);
    deployTask.begin();
  }
	
  private void openMarket() {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    
    // Points the store at this app's own package; if no app can handle the URI, a toast is shown
    // instead.
    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      startActivity(intent);
    } catch (Exception e) {
      Toaster.show(this, R.string.recommend_market_not_found);
    }
  }
  
  private void openRecommend() {
    RecommendActivity.start(this);
  }

  /**
   * Static bridges that let code outside this class call these private actions.
   */
  public static void openRecommendFrom(HomeActivity activity) {
    activity.openRecommend();
  }

  public static void openMarketFrom(HomeActivity activity) {
    activity.openMarket();
  }

  public static void startDeployFrom(HomeActivity activity) {
    activity.startDeploy();
  }

  private void openTopic() {
    startActivity(new Intent(this, TopicActivity.class));
  }
  
  public void showMenu() {
    // Both string arguments are empty; the menu labels come from the popup_menu array, and
    // HomeActionListener handles the choices.
    ListDialog.show(this, 
      "",
      getResources().getStringArray(R.array.popup_menu),
      "",
      new HomeActionListener(this));
  }

  /* ======================================================================== *
   * Callback                                                                 * 
   * ======================================================================== */
  
  @Override
  public void onResult(StatusCheckThread sender, int status) {
    // The dialog reference is nulled after cancel so a repeated result does not cancel it again;
    // the grid is refilled only on status 0, and any other value shows the error toast.
    if (progressDialog != null) {
      progressDialog.cancel();
      progressDialog = null;
    }
    
    if (status == 0) {
      refreshGrid(0);
    }
    else {
      Toaster.show(this, R.string.deploy_error_tip);
    }
  }
  
  /* ======================================================================== *
   * Implemented Listeners                                                    * 
   * ======================================================================== */
  
  @Override
  public void onClick(View view) {
    if (view == menuButton) {
      openTopic();
      return;
    }

    if (view == topButton) {
      showMenu();
      return;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    AppData.init(this);

    final boolean isReady = AppData.isReady();
    // Posted work runs after onCreate returns, no sooner than 100 ms; when the data is ready, the
    // library is loaded right away.
    if (!isReady) {
      new Handler().postDelayed(new HomeInitRunnable(this), 100L);
    }
    else {
      // Do lazy load library
      AppData.getLibrary().loadAll();
    }
    
    gestureDetector = new GestureDetector(this, this);

    // back
    backButton = (ImageTextButton)findViewById(R.id.btn_back);

    // title
    titleView = (TextView)findViewById(R.id.label_title);

    topButton = findViewById(R.id.title_to_top);
    topButton.setBackgroundResource(R.drawable.title_btn_right);
    topButton.setOnClickListener(this);
    
    // menu
    menuButton = (ImageTextButton)findViewById(R.id.btn_menu);
    menuButton.setIconResource(R.drawable.search_bar_icon_normal);
    menuButton.setOnClickListener(this);
    
    // grid
    randomGrid = (GridView)findViewById(R.id.grid_random);
    randomGrid.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_grid_fade));
    randomGrid.setColumnWidth(3);
    
    gridAdapter = new HomeGridAdapter(this,this);
    randomGrid.setAdapter(gridAdapter);
    randomGrid.setOnItemClickListener(this);
    // Touches on the grid feed the gesture detector so that swipes over it can reshuffle the grid.
    randomGrid.setOnTouchListener(this);
    
    // Without ready data the grid stays empty here until onResult fills it.
    if (isReady) {
      refreshGrid(0);
    }
  }

  @Override
  protected void onDestroy() {
    // Releases what AppData.init set up here; the other screens call init again in their own
    // onCreate.
    AppData.release();

    super.onDestroy();
  }

  /* ======================================================================== *
   * OnGestureListener                                                        * 
   * ======================================================================== */
  
  @Override
  public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    boolean done = false;
    
    // A swipe counts when the finger moves more than 100 px sideways at over 200 px/s; start x 400
    // and end x 250 at velocity -600 gives 150 > 100 and 600 > 200, a left swipe.
    if (e1.getX() - e2.getX() > 100
        && Math.abs(velocityX) > 200) {
      refreshGrid(1);
      done = true;
    
    }
    else if (e2.getX() - e1.getX() > 100
        && Math.abs(velocityX) > 200) {
      refreshGrid(2);
      done = true;
    }

    // Returning false for shorter or slower moves leaves the event unconsumed.
    return done;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Maps the tapped position to its grid item, then to the ReadingEntry that item wraps.
    GridItem item = gridAdapter.getItemAt(position);
    ReadingEntry entry = GridItem.entryOf(item);
    
    openDetail(entry);
  }

  @Override
  public void onLongPress(MotionEvent e) {
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent e) {
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  /* ======================================================================== *
   * OnTouchListener                                                          * 
   * ======================================================================== */
  
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The detector's result is returned, so touches it does not consume still reach the grid's own
    // handling, including item clicks.
    return gestureDetector.onTouchEvent(event);
  }
  
}
