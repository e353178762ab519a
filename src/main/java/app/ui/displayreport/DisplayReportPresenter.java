/*
 * Loads a report's text, shows it on the view and turns it into print or share requests. start
 * calls fetchReport, which uses the text already held in reportText or downloads it on the io
 * scheduler and delivers it on the ui scheduler. The received text is stored, then shown by
 * displayReport, which may also print automatically. reportText is shared by display, print and
 * share, and setReportId must come before any download, because getReportId throws otherwise.
 */
package app.ui.displayreport;

import android.content.Intent;
import android.net.Uri;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.reports.ReportsDataManager;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;
import com.fennerex.feature.printer.model.PrintForm;

import app.bundle.StringResources;

import app.common.util.RequestErrorMapper;

import app.logging.Logger;

import app.view.BasePresenter;

import app.common.util.ResponseCallback;

import io.reactivex.disposables.Disposable;
import error.ErrorMessage;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.common.util.SchedulersProvider;

import ua.in.checkbox.R;

public final class DisplayReportPresenter
  extends BasePresenter
{
  /**
   * Set by setAutoPrint; printing on display happens only when this flag and the automatic-receipt
   * property are both true.
   */
  private boolean autoPrint;
  /**
   * Null or empty means the report is not loaded yet; in that case fetchReport downloads it.
   */
  private String reportText;
  public String reportId;
  private final PropertiesDataManager propertiesDataManager;
  private final ReportsDataManager reportsDataManager;
  private final SchedulersProvider schedulersProvider;
  private final StringResources resourceManager;
  
  public DisplayReportPresenter(PropertiesDataManager paramPropertiesDataManager, ReportsDataManager paramReportsDataManager, SchedulersProvider paramSchedulersProvider, StringResources paramStringResources)
  {
    propertiesDataManager = paramPropertiesDataManager;
    reportsDataManager = paramReportsDataManager;
    schedulersProvider = paramSchedulersProvider;
    resourceManager = paramStringResources;
  }
  
  private final void displayReport()
  {
    String text = reportText;
    // An empty download result leaves the title unset and skips auto-print.
    if ((text != null) && (text.length() != 0))
    {
      runOnView(view -> ((DisplayReportView)view).showTitle(text));
      if ((autoPrint) && (propertiesDataManager.isPrintReceiptAutomatically())) {
        printReport();
      }
    }
  }
  
  private final void downloadReport()
  {
    final DisplayReportPresenter localDisplayReportPresenter = this;
    // Loading is switched off in the lambda given to doFinally on both the success and the error path, so
    // setLoading(true) in fetchReport is always paired with it.
    reportsDataManager.getReportAsString(getReportId()).subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui()).doFinally(() -> localDisplayReportPresenter.runOnView(view -> ((DisplayReportView)view).setLoading(false))).subscribe(new ResponseCallback()
    {
      @Override
      public void onError(RequestException paramAnonymousRequestException, Object paramAnonymousObject)
      {
        // Passes the untyped callback on to the typed overload below by casting the payload to
        // ErrorResponse.
        onError(paramAnonymousRequestException, (ErrorResponse)paramAnonymousObject);
      }
      
      public void onError(RequestException paramAnonymousRequestException, ErrorResponse paramAnonymousErrorResponse)
      {
        Logger.logWarning("An error occurred when trying to download report " + localDisplayReportPresenter.getReportId() + " txt", paramAnonymousRequestException);
        // The fourth argument is left to its default value
        ErrorMessage error = RequestErrorMapper.toError$default(RequestErrorMapper.INSTANCE, localDisplayReportPresenter.resourceManager, paramAnonymousRequestException, paramAnonymousErrorResponse, null, 8, null);
        // The mapped error goes to the view's showPaymentDetails; the loading indicator is turned
        // off separately by doFinally.
        localDisplayReportPresenter.runOnView(view -> ((DisplayReportView)view).showPaymentDetails(error));
      }
      
      public void onReportReceived(String paramAnonymousString)
      {
        // Keeping the text lets a later start or printReport reuse it without another download.
        localDisplayReportPresenter.reportText = paramAnonymousString;
        localDisplayReportPresenter.displayReport();
      }
      
      @Override
      public void onSubscribe(Disposable paramAnonymousDisposable)
      {
        localDisplayReportPresenter.getDisposables().add(paramAnonymousDisposable);
      }
      
      @Override
      public void onSuccess(Object paramAnonymousObject)
      {
        onReportReceived((String)paramAnonymousObject);
      }
    });
  }
  
  private final void fetchReport()
  {
    String text = reportText;
    // Example: with reportText null or "", the spinner is shown and the report is downloaded; with
    // any non-empty text it is displayed at once.
    if ((text == null) || (text.length() == 0))
    {
      runOnView(view -> ((DisplayReportView)view).setLoading(true));
      downloadReport();
    } else {
      displayReport();
    }
  }
  
  public final String getReportId()
  {
    String str = reportId;
    if (str != null) {
      return str;
    }
    // Reading the id before setReportId throws here, so the null return after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("reportId");
    return null;
  }
  
  public final void printReport()
  {
    String str = reportText;
    // An empty string passes this check and is printed as one empty text block.
    if (str == null)
    {
      runOnView(view -> ((DisplayReportView)view).showErrorCode(R.string.common_error_unexpected));
      return;
    }
    // The whole report becomes a single LinedText entry in the print form list.
    List localList = CollectionsKt.listOf(new PrintForm.LinedText(str));
    runOnView(view -> ((DisplayReportView)view).showPrintFormList(localList));
  }
  
  public final void setAutoPrint(boolean paramBoolean)
  {
    autoPrint = paramBoolean;
  }
  
  public final void setReportId(String paramString)
  {
    reportId = paramString;
  }
  
  public final void shareReportFile(Uri paramUri)
  {
    String str = reportText;
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setFlags(268435456);
    intent.putExtra("android.intent.extra.STREAM", paramUri);
    // The text extra is added only for non-blank text; the file Uri is always attached.
    if ((str != null) && (!StringsKt.isBlank(str))) {
      intent.putExtra("android.intent.extra.TEXT", resourceManager.getFormattedString(R.string.report_share_message, str));
    }
    intent.setType("image/png");
    runOnView(view -> ((DisplayReportView)view).showShareIntent(intent));
  }
  
  /**
   * Call after setReportId and, if wanted, setAutoPrint, since the fetch and display paths read
   * both.
   */
  public final void start()
  {
    fetchReport();
  }
}
