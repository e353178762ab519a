/*
 * Paged RecyclerView adapter for CommonReport rows that also supplies date headers through
 * AdapterDelegate. Rows are built in onCreateViewHolder and bound through bindReportHolder.
 * Headers are built in createViewHolder and bound through bindHeaderViewHolder and bindDateHolder.
 * ReportDiffCallback decides how rows change when a new list arrives.
 */
package reports.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.formatting.DateUtilsKt;

import app.ui.adapters.AdapterDelegate;
import app.ui.adapters.ItemClickListener;

import app.ui.binding.ItemDateHeaderBinding;
import app.ui.binding.ItemReportBinding;

import com.fennerex.application.domain.models.reports.CommonReport;

import java.util.Date;

/**
 * Rows are reports. Date headers are created and bound through the AdapterDelegate methods and
 * grouped by getItemId.
 */
public final class ReportsAdapter extends PagedListAdapter<CommonReport, RecyclerView.ViewHolder> implements AdapterDelegate {

    private final ItemClickListener callback;

    public ReportsAdapter(ItemClickListener callback) {
        super(ReportDiffCallback.INSTANCE);
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder passed here is cast to ReportViewHolder, so header holders must go through
        // bindHeaderViewHolder; any other holder type throws ClassCastException.
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        bindReportHolder(reportViewHolder, position);
    }

    @Nullable
    public CommonReport getReport(int position) {
        // Reads the current PagedList directly rather than through getItem. It returns null when
        // no list has been submitted or when the item at this position has not been loaded yet.
        PagedList<CommonReport> currentList = getCurrentList();
        if (currentList != null) return currentList.get(position);
        return null;
    }

    public void bindDateHolder(@NonNull DateViewHolder viewHolder, int position) {
        CommonReport report = getReport(position);
        if (report == null) return;
        Date date = report.getCreatedAt();
        if (date != null) {
            viewHolder.bindDate(date);
        }
    }

    public void bindReportHolder(@NonNull ReportViewHolder viewHolder, int position) {
        CommonReport report = getItem(position);
        if (report != null) {
            viewHolder.bindReport(report);
        }
    }

    @NonNull
    @Override
    public DateViewHolder createViewHolder(@NonNull ViewGroup parent) {
        ItemDateHeaderBinding view = ItemDateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateViewHolder(view);
    }

    /**
     * The second parameter is RecyclerView's view type, not a position. It is ignored, so every
     * holder created here is a report row.
     */
    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        ItemReportBinding view = ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReportViewHolder(view, callback);
    }

    @Override
    public void bindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder viewHolder = (DateViewHolder) holder;
        bindDateHolder(viewHolder, position);
    }

    // reports from the same period share one date header
    @Override
    public long getItemId(int position) {
        // Returns -1 for a position outside the list, a report that is not loaded, a report with
        // no creation date, or a null period start. Otherwise it returns the period start in epoch
        // milliseconds; for a one-day period, reports created at 10:15 and 18:40 on the same day
        // get the same id.
        if (position < 0 || position >= getItemCount()) return -1;
        CommonReport report = getReport(position);
        if (report == null) return -1;
        Date createdAt = report.getCreatedAt();
        if (createdAt == null) return -1;
        Date startOfDay = DateUtilsKt.startOfPeriod(createdAt);
        if (startOfDay != null) {
            return startOfDay.getTime();
        } else {
            return -1;
        }
    }

}
