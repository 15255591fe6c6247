/*
 * Adds no fields or methods; everything is inherited unchanged from RNWidgetProvider.
 */
package app.brinerix.mobile.widget;

import com.reactnativeandroidwidget.RNWidgetProvider;

public class DayPlan extends RNWidgetProvider {}
