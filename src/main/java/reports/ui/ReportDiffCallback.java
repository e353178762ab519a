/*
 * Singleton DiffUtil callback for CommonReport lists. Two items count as the same report when
 * their ids are equal, and their contents count as unchanged only when the whole objects are
 * equal.
 */
package reports.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.fennerex.application.domain.models.reports.CommonReport;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDiffCallback extends DiffUtil.ItemCallback<CommonReport> {

    public static final ReportDiffCallback INSTANCE = new ReportDiffCallback();

    private ReportDiffCallback() {}

    @Override
    public boolean areItemsTheSame(@NonNull CommonReport oldItem, @NonNull CommonReport newItem) {
        // Delegates to sameContent, which compares only getId. A report whose other fields changed
        // therefore keeps its row, and DiffUtil then asks areContentsTheSame whether to rebind it.
        return sameContent(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull CommonReport oldItem, @NonNull CommonReport newItem) {
        return sameItem(oldItem, newItem);
    }

    public boolean sameItem(@NonNull CommonReport o, @NonNull CommonReport n) {
        return Intrinsics.areEqual(o, n);
    }

    public boolean sameContent(@NonNull CommonReport o, @NonNull CommonReport n) {
        return Intrinsics.areEqual(o.getId(), n.getId());
    }

}
