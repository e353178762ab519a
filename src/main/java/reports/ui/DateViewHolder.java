/*
 * ViewHolder for a date header row that shows a date as relative text through its
 * ItemDateHeaderBinding.
 */
package reports.ui;

import androidx.annotation.NonNull;

import app.ui.adapters.ClickableViewHolder;

import app.formatting.DateTextFormatter;

import app.ui.binding.ItemDateHeaderBinding;

import java.util.Date;

public final class DateViewHolder extends ClickableViewHolder {
    private final ItemDateHeaderBinding binding;

    public DateViewHolder(@NonNull ItemDateHeaderBinding view) {
        // the click listener is left at its default
        super(view.getRoot(), null, 2, null);
        this.binding = view;
    }

    public final void bindDate(@NonNull Date date) {
        // The relative text is formatted with the holder's context and replaces any earlier text,
        // so a recycled holder shows only the date bound last.
        String relativeDate = DateTextFormatter.instance.formatRelativeDate(date, requireContext());
        binding.textView.setText(relativeDate);
    }

}
