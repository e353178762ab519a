/*
 * List adapter that shows printer encodings, labelling each row with the encoding's toString. Both
 * bind paths cast the holder to ItemViewHolder and fill it the same way. indexOfEncoding finds the
 * row of a given encoding, for example to mark the current one.
 */
package printer.encoding;

import com.fennerex.feature.printer.model.PrinterEncoding;

import itemlist.ItemListAdapter;
import itemlist.ItemViewHolder;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class PrinterEncodingAdapter extends ItemListAdapter {
    public PrinterEncodingAdapter() {
        this(null);
    }

    public PrinterEncodingAdapter(List<PrinterEncoding> items) {
        super(items);
    }

    /**
     * Kotlin default-argument constructor: when bit 0 of n is set, items counts as omitted and
     * null is passed on. For n = 1 the list becomes null, and for n = 0 it is kept.
     */
    public PrinterEncodingAdapter(List<PrinterEncoding> items, int n, DefaultConstructorMarker d) {
        this((n & 1) != 0 ? null : items);
    }

    /**
     * Linear scan returning the first position Intrinsics.areEqual accepts, or -1 when none does or the list is
     * empty.
     */
    public final int indexOfEncoding(PrinterEncoding encoding) {
        for (int i = 0, n = getItemCount(); i < n; ++i) {
            if (Intrinsics.areEqual(getItem(i), encoding)) {
                return i;
            }
        }

        return -1;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final PrinterEncoding encoding = (PrinterEncoding)getItem(position);
        // A null item here would throw, because toString is called without a check.
        holder.setName(encoding.toString());
    }

    public void refreshItem(ItemViewHolder holder, int position) {
        final PrinterEncoding encoding = (PrinterEncoding)getItem(position);
        holder.setName(encoding.toString());
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ItemViewHolder)holder, i);
    }

    @Override
    public void bindHolderAlt(RecyclerView.ViewHolder holder, int i) {
        refreshItem((ItemViewHolder)holder, i);
    }
}
