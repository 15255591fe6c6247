package app.brinerix.mobile.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher's part, which Robolectric does not have: hands each widget the intents that the
 * system sends when widgets are added, resized and removed. Each intent goes to the receiver
 * itself, since a broadcast would reach every receiver whose filter matches.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
  /**
   * onReceive turns this into one onUpdate call with all the ids.
   */
  static void add(AppWidgetProvider widget, int... ids) {
    widget.onReceive(
        RuntimeEnvironment.getApplication(),
        new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
  }

  static void resize(AppWidgetProvider widget, int id, int width, int height) {
    Bundle options = new Bundle();
    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
    options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
    widget.onReceive(
        RuntimeEnvironment.getApplication(),
        new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
  }

  static void remove(AppWidgetProvider widget, int id) {
    widget.onReceive(
        RuntimeEnvironment.getApplication(),
        new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
  }

  @Test
  public void run() {
    // Sends the WidgetTask log lines to standard output so that the run shows them.
    ShadowLog.stream = System.out;
    int id = 0;
    for (AppWidgetProvider widget :
        new AppWidgetProvider[] {new Counters(), new DayPlan(), new NextLesson()}) {
      // Arguments are evaluated left to right, so the first widget gets ids 1 and 2 and id ends at
      // 2; resize then goes to 1 and remove to 2. The next widget gets 3 and 4.
      add(widget, ++id, ++id);
      resize(widget, id - 1, 250, 110);
      remove(widget, id);
    }
  }
}
