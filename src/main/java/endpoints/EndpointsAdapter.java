package endpoints;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.usb.UsbEndpoint;

import itemlist.ItemListAdapter;
import itemlist.ItemViewHolder;

import ua.in.checkbox.R;

/**
 * Spinner adapter of the attached USB devices a scale can be added on. Each row shows the device's
 * product name and its port number. The devices are set later with setItems.
 */
public final class EndpointsAdapter extends ItemListAdapter {

    public EndpointsAdapter() {
        super(null);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        bindEndpoint((ItemViewHolder) holder, position);
    }

    @Override
    public void bindHolderAlt(RecyclerView.ViewHolder holder, int position) {
        bindEndpoint((ItemViewHolder) holder, position);
    }

    private void bindEndpoint(ItemViewHolder holder, int position) {
        UsbEndpoint endpoint = (UsbEndpoint) getItem(position);
        Context context = holder.itemView.getContext();
        String port = context.getString(R.string.usb_port_number, String.valueOf(endpoint.getPort().getPortNumber()));
        // Devices that report no product name are shown by their system device name.
        String name = endpoint.getDevice().getProductName();
        holder.setName((name != null ? name : endpoint.getDevice().getDeviceName()) + " " + port);
    }
}
