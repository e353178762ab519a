package drivers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fennerex.feature.scales.usb.UsbScaleType;

import driver.PrinterDriver;
import itemlist.ItemListAdapter;
import itemlist.ItemViewHolder;

import java.util.List;

/**
 * Spinner adapter of the drivers a device can be added with: printer drivers (named by their
 * string resource) or USB scale types (named by their readable name).
 */
public final class DriverAdapter extends ItemListAdapter {

    public DriverAdapter(List<?> items) {
        super(items);
    }

    public DriverAdapter() {
        this(null);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindDriver((ItemViewHolder) holder, position);
    }

    @Override
    public void bindHolderAlt(RecyclerView.ViewHolder holder, int position) {
        bindDriver((ItemViewHolder) holder, position);
    }

    private void bindDriver(ItemViewHolder holder, int position) {
        holder.setName(driverName(getItem(position), holder.itemView.getContext()));
    }

    private static String driverName(Object driver, Context context) {
        if (driver instanceof PrinterDriver) {
            return context.getString(((PrinterDriver) driver).getNameRes());
        }
        if (driver instanceof UsbScaleType) {
            return ((UsbScaleType) driver).getReadableName();
        }
        return String.valueOf(driver);
    }
}
