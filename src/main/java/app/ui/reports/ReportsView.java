/*
 * Declares the calls ReportsPresenter makes on the reports screen: loading and data flags, state
 * reset, the paged report list and the chosen period.
 */
package app.ui.reports;

import androidx.paging.PagedList;

import com.fennerex.application.domain.models.Period;
import com.fennerex.application.domain.models.reports.CommonReport;

import app.view.PaymentFormatView;

public interface ReportsView extends PaymentFormatView {
    void resetState();

    void setHasData(boolean z);

    void setList(PagedList<CommonReport> pagedList);

    void setLoading(boolean z);

    void setPeriod(Period period);

    void setSelectedPeriod(Period period);
}
