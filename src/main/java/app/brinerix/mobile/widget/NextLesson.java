/*
 * Declares an empty subclass that takes all its behaviour from RNWidgetProvider unchanged.
 */
package app.brinerix.mobile.widget;

import com.reactnativeandroidwidget.RNWidgetProvider;

public class NextLesson extends RNWidgetProvider {}
