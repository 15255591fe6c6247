/*
 * Declares an empty subclass, so all its behaviour comes from the inherited RNWidgetProvider.
 */
package app.brinerix.mobile.widget;

import com.reactnativeandroidwidget.RNWidgetProvider;

public class Counters extends RNWidgetProvider {}
