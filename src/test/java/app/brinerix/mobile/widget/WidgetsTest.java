/*
 * Checks that the app's three widget providers are registered as update receivers, each tied to
 * its own provider info XML whose description string holds words. It then drives each provider
 * through LauncherExample's add, resize and remove, and checks the WidgetTask log lines that the
 * RNWidgetProvider base writes, one per event, under the provider's class name.
 */
package app.brinerix.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import app.brinerix.mobile.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void eachWidgetIsListedWithItsOwnProviderInfoAndDescription() throws Exception {
    Map<String, Integer> providers = new HashMap<>();
    // setPackage keeps the query to this app's receivers, so providers from other packages never
    // enter the map.
    Intent update =
        new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
    for (ResolveInfo receiver :
        context.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
      providers.put(
          receiver.activityInfo.name,
          receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
    }
    // Whole-map equality fails on an extra receiver, a missing one, or one pointing at another
    // widget's provider info.
    assertEquals(
        Map.of(
            Counters.class.getName(), R.xml.widgetprovider_counters,
            DayPlan.class.getName(), R.xml.widgetprovider_dayplan,
            NextLesson.class.getName(), R.xml.widgetprovider_nextlesson),
        providers);
    assertEquals(R.string.widget_counters_description, description(R.xml.widgetprovider_counters));
    assertEquals(R.string.widget_dayplan_description, description(R.xml.widgetprovider_dayplan));
    assertEquals(
        R.string.widget_nextlesson_description, description(R.xml.widgetprovider_nextlesson));
  }

  /** The string that the provider info's description points at, which must hold words. */
  private int description(int providerInfo) throws Exception {
    XmlResourceParser parser = context.getResources().getXml(providerInfo);
    // Skips to the first start tag, the root element of the provider info, where the description
    // attribute sits.
    while (parser.next() != XmlResourceParser.START_TAG) {}
    // Falls back to 0 when the attribute is absent or not a resource reference, and getString(0)
    // then throws rather than returning blank text.
    int id =
        parser.getAttributeResourceValue(
            "http://schemas.android.com/apk/res/android", "description", 0);
    assertFalse(context.getString(id).isBlank());
    return id;
  }

  @Test
  public void eachWidgetHandsItsEventsOnUnderItsOwnName() {
    String[] names = {"Counters", "DayPlan", "NextLesson"};
    AppWidgetProvider[] widgets = {new Counters(), new DayPlan(), new NextLesson()};
    for (int i = 0; i < widgets.length; i++) {
      // Clearing the log keeps each widget's assertion to its own four lines.
      ShadowLog.clear();
      LauncherExample.add(widgets[i], 7, 8);
      // Resize hands its options straight to the log, so only its line reads 250x110; update and
      // delete read the manager's stored options for the id, expected as 0x0.
      LauncherExample.resize(widgets[i], 7, 250, 110);
      LauncherExample.remove(widgets[i], 8);
      assertEquals(
          List.of(
              names[i] + " 7 update 0x0",
              names[i] + " 8 update 0x0",
              names[i] + " 7 resize 250x110",
              names[i] + " 8 delete 0x0"),
          ShadowLog.getLogsForTag("WidgetTask").stream()
              .map(log -> log.msg)
              .collect(Collectors.toList()));
    }
  }
}
