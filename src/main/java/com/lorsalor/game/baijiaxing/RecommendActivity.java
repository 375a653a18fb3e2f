/*
 * Lists recommended apps in a sectioned list. On a tap it launches the app if it is installed,
 * otherwise opens the app's web URL, otherwise opens its store page. The screen slides up on entry
 * through start and slides down on exit. onResume asks the adapter to recheck which packages are
 * installed, so the rows reflect apps added while the screen was away.
 */
package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorsalor.game.widget.ImageTextButton;
import com.lorsalor.widget.segmentlist.SegmentListView;

import java.util.List;

import unnamed.AppInfo;
import unnamed.RecommendAdapter;
import unnamed.RecommendRow;
import unnamed.Toaster;

public class RecommendActivity extends Activity  implements 
    View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

  protected ImageTextButton backButton;
  protected View rootView;
  protected TextView titleView;

  private ImageTextButton menuButton;
  private SegmentListView listView;
  private RecommendAdapter listAdapter;

  /**
   * Uses stand_steel for the screen underneath and push_down_out for this one, reversing the
   * transition set in start.
   */
  private void exitAnimated() {
    finish();

    overridePendingTransition(R.anim.stand_steel, R.anim.push_down_out);
  }

  /**
   * Three fallbacks in order: launch the installed app, open its URL, or open its store page.
   * Every start failure is caught, and only the last two show a toast.
   */
  private void openItem(RecommendRow row, AppInfo app) {
    final PackageManager pm = getPackageManager();
    final String pkgName = app.getPackageName();
    if (row.isInstalled()) {
      final Intent intent  = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      // Lists every launcher activity on the device and uses the first whose package matches; an
      // installed row with no matching launcher activity does nothing.
      final List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
      for (ResolveInfo info : activities) {
        if (info.activityInfo.applicationInfo.packageName.equals(pkgName)) {
          // setComponent after filter to call startActivity()
          intent.setComponent(new ComponentName(
              info.activityInfo.applicationInfo.packageName,
              info.activityInfo.name));

          try {
            startActivity(intent);
          } catch (Exception e) {
          }

          return;
        }
      }

      return;
    }

    // An empty or null URL skips to the store fallback.
    if (!TextUtils.isEmpty(app.getUrl())) {
      final Uri uri = Uri.parse(app.getUrl());

      final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      try {
        startActivity(intent);
      } catch (Exception e) {
        Toaster.show(this, R.string.recommend_browser_not_found);
      }

      return;
    }

    // fall back to the market
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=" + app.getPackageName()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      startActivity(intent);
    } catch (Exception e) {
      Toaster.show(this, R.string.recommend_market_not_found);
    }
  }

  /**
   * Static method
   *
   * @param activity - activity context to call startActivity
   */
  public static void start(Activity activity) {
    // push_up_in animates this screen in while stand_steel applies to the caller.
    activity.startActivity(new Intent(activity, RecommendActivity.class));
    activity.overridePendingTransition(R.anim.push_up_in, R.anim.stand_steel);
  }

  @Override
  public void onBackPressed() {
    exitAnimated();
  }

  @Override
  public void onClick(View view) {
    if (view == backButton) {
      exitAnimated();

      return;
    }

    if (view == menuButton) {
      return;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // parent layout
    rootView = View.inflate(this, R.layout.recommend, null);

    setContentView(rootView);

    // back button
    backButton = (ImageTextButton) findViewById(R.id.btn_back);
    backButton.setBackgroundResource(R.drawable.title_btn_right);
    // The button is hidden but still given a listener; while invisible it takes no clicks, so
    // leaving goes through onBackPressed.
    backButton.setVisibility(View.INVISIBLE);
    backButton.setLabelText(getString(R.string.btn_cancel));
    backButton.setOnClickListener(this);

    // title label
    titleView = (TextView)findViewById(R.id.label_title);
    titleView.setText(R.string.title_recommend);

    // menu button
    menuButton = (ImageTextButton) findViewById(R.id.btn_menu);
    // Both title buttons are hidden, and the menu branch in onClick does nothing.
    menuButton.setVisibility(View.INVISIBLE);

    // list view
    listView = (SegmentListView) findViewById(R.id.lv_level);
    // header view
    listView.setHeaderView(getLayoutInflater().inflate(
        R.layout.recommend_list_catalog, listView, false));
    listAdapter = new RecommendAdapter(this, this);
    listView.setAdapter(listAdapter);
    listView.setOnItemClickListener(this);
    listView.setOnItemLongClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    final Object obj = parent.getItemAtPosition(position);
    // The instanceof check skips list items that are not RecommendRow objects.
    if (obj instanceof RecommendRow) {
      final RecommendRow row = (RecommendRow) obj;

      // rows without an app are ignored
      if (row.getApp() == null) {
        return;
      }

      openItem(row, row.getApp());
    }
  }

  @Override
  public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
    // Returning false leaves the long press unconsumed.
    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();

    // update install state
    if (listAdapter != null) {
      // Rechecks install state each time the screen returns, for example after the user installs
      // an app from its store page.
      listAdapter.checkInstalledPackages();
    }
  }

}
