/*
 * Shows a list of CommonReport items in a RecyclerView. onCreateViewHolder builds each row as a
 * ReportViewHolder that forwards clicks to the given listener, and onBindViewHolder fills it from
 * the item at its position. The AdapterDelegate methods build DateViewHolder headers and bind them
 * with an item's creation date. getItemId gives each item the start time of its date's period, so
 * items whose dates fall in the same period get the same id.
 */
package app.reports.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.formatting.DateUtilsKt;
import app.ui.adapters.AdapterDelegate;
import app.ui.adapters.ItemClickListener;
import app.ui.binding.ItemDateHeaderBinding;
import app.ui.binding.ItemReportBinding;

import com.fennerex.application.domain.models.reports.CommonReport;

import reports.ui.DateViewHolder;
import reports.ui.ReportDiffCallback;
import reports.ui.ReportViewHolder;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

/**
 * Adapter for the reports list.
 */
public final class ReportsAdapter extends ListAdapter<CommonReport, RecyclerView.ViewHolder> implements AdapterDelegate {

    private final ItemClickListener actionListener;

    /**
     * Constructor.
     *
     * @param actionListener The listener for the click actions.
     */
    public ReportsAdapter(
            ItemClickListener actionListener
    ) {
        // ListAdapter compares each submitted list with ReportDiffCallback to work out which rows
        // changed.
        super(ReportDiffCallback.INSTANCE);
        this.actionListener = actionListener;
    }

    /**
     * Return the report at the given [position].
     */
    public final CommonReport getReport(int position) {
        return (CommonReport) getItem(position);
    }

    @Override
    public void bindHeaderViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A header shows nothing when the item or its creation date is null; the cast assumes the
        // holder came from createViewHolder.
        CommonReport cashReport = getReport(position);
        if (cashReport != null) {
            Date date = cashReport.getCreatedAt();
            if (date != null)
                ((DateViewHolder) viewHolder).bindDate(date);
        }
    }

    public void bindReportViewHolder(ReportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CommonReport report = getReport(position);
        if (report != null) {
            holder.bindReport(report);
        }
    }

    @Override
    public DateViewHolder createViewHolder(
            ViewGroup parent
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because RecyclerView adds the row view to the parent
        // itself.
        ItemDateHeaderBinding itemDateHeaderBinding = ItemDateHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemDateHeaderBinding, "inflate(...)");
        return new DateViewHolder(itemDateHeaderBinding);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemReportBinding itemReportBinding = ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemReportBinding, "inflate(...)");
        return new ReportViewHolder(itemReportBinding, actionListener);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // Every holder is cast to ReportViewHolder because onCreateViewHolder makes only that
        // type; headers are bound through bindHeaderViewHolder instead.
        bindReportViewHolder((ReportViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions return -1 before getReport is reached, because getItem fails on a
        // position outside the current list.
        if ((position < 0) || (position >= getItemCount())) {
            return -1;
        }
        CommonReport cashReport = getReport(position);
        if (cashReport != null) {
            Date date = cashReport.getCreatedAt();
            if (date != null) {
                // The id is the period start in milliseconds since the epoch; for example, two
                // reports created in the same period both get that period's start time as their
                // id.
                Date start = DateUtilsKt.startOfPeriod(date);
                if (start != null) {
                    return start.getTime();
                }
            }
        }
        // -1 also covers a null item, a null creation date and a null period start.
        return -1L;
    }
}
