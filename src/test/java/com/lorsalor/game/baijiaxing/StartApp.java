package com.lorsalor.game.baijiaxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app with Robolectric as the Android host: it launches the manifest's launcher
 * activity and prints what the home screen shows. Run it with mvn -B -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(main, 0);
    Class<? extends Activity> type = Class.forName(launcher.activityInfo.name)
        .asSubclass(Activity.class);
    Activity home = Robolectric.buildActivity(type, main).setup().get();

    System.out.println(((TextView) home.findViewById(R.id.label_title)).getText());
    GridView grid = home.findViewById(R.id.grid_random);
    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
      ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
      System.out.println(((TextView) cell.findViewById(R.id.label_hanzi)).getText() + " "
          + ((TextView) cell.findViewById(R.id.label_pinyin)).getText());
    }
  }
}
