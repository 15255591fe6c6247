// Stand-in for the provider class of the npm package react-native-android-widget. The real one
// needs React Native for Android, which no registry here serves, and runs each widget's task in
// React Native's JS runtime, which is not rebuilt; so this one hands each event the system sends
// a widget on to the app's widget task as one log line (tag WidgetTask), such as
// "Counters 7 resize 250x110".
package com.reactnativeandroidwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class RNWidgetProvider extends AppWidgetProvider {
  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
    for (int id : widgetIds) {
      handOn(id, "update", manager.getAppWidgetOptions(id));
    }
  }

  @Override
  public void onAppWidgetOptionsChanged(
      Context context, AppWidgetManager manager, int widgetId, Bundle options) {
    handOn(widgetId, "resize", options);
  }

  @Override
  public void onDeleted(Context context, int[] widgetIds) {
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    for (int id : widgetIds) {
      handOn(id, "delete", manager.getAppWidgetOptions(id));
    }
  }

  private void handOn(int widgetId, String event, Bundle options) {
    Log.i(
        "WidgetTask",
        getClass().getSimpleName() + " " + widgetId + " " + event + " "
            + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) + "x"
            + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT));
  }
}
