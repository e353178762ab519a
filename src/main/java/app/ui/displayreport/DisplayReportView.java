/*
 * Callbacks that the display-report presenter invokes through runOnView: loading state, title
 * text, the print form list and the share Intent, on top of PaymentFormatView.
 */
package app.ui.displayreport;

import android.content.Intent;

import app.view.PaymentFormatView;

import com.fennerex.feature.printer.model.PrintForm;

import java.util.List;

public abstract interface DisplayReportView
  extends PaymentFormatView
{
  public abstract void setLoading(boolean paramBoolean);
  
  public abstract void showPrintFormList(List<? extends PrintForm> paramList);
  
  public abstract void showShareIntent(Intent paramIntent);
  
  public abstract void showTitle(String paramString);
}
