/*
 * Static setters that put injected dependencies into fields of DisplayReportActivity.
 * injectPresenter stores the PrintDialog2 in peripheralsStarter, and injectRouter stores the
 * ComponentLookup in presentersFactory. Those fields must be public because the activity is in
 * another package.
 */
package app.ui.displayreport;

import com.fennerex.application.ui.screens.cabinet.reports.display.DisplayReportActivity;

import app.injection2.ComponentLookup;

import app.printer.ui.PrintDialog2;

public abstract class DisplayReportActivityMembersInjector
{
  public static void injectPresenter(DisplayReportActivity paramDisplayReportActivity, PrintDialog2 paramPrintDialog2)
  {
    paramDisplayReportActivity.peripheralsStarter = paramPrintDialog2;
  }
  
  public static void injectRouter(DisplayReportActivity paramDisplayReportActivity, ComponentLookup paramComponentLookup)
  {
    paramDisplayReportActivity.presentersFactory = paramComponentLookup;
  }
}
