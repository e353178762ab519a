/*
 * ViewHolder for one report row. It passes the ItemClickListener to ClickableViewHolder and fills
 * the icon, name, serial and creation time from a CommonReport.
 */
package reports.ui;

import androidx.annotation.NonNull;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;

import app.formatting.DateUtilsKt;

import app.ui.binding.ItemReportBinding;

import com.fennerex.application.domain.models.reports.CommonReport;
import com.fennerex.common.formatter.DateDisplayFormat;

public final class ReportViewHolder extends ClickableViewHolder {

    private final ItemReportBinding binding;

    public ReportViewHolder(ItemReportBinding ui, ItemClickListener clickCallback) {
        super(ui.getRoot(), clickCallback);
        binding = ui;
    }

    public final void bindReport(@NonNull CommonReport report) {
        // The icon and the name both come from the report's type as resource ids, so reports of
        // the same type share them and only the serial and the date differ per row.
        binding.iconView.setImageResource(report.getType().getIconRes());
        binding.nameText.setText(report.getType().getNameRes());
        binding.serialText.setText(String.valueOf(report.getSerial()));
        // the third argument is left at its default
        binding.dateText.setText(DateUtilsKt.formatDateWith$default(report.getCreatedAt(), DateDisplayFormat.DATETIME_NUMBER_UP_TO_SECONDS, null, 2, null));
    }

}
