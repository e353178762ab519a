package devices;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CartRowBinding;
import recycler.BaseListAdapter;
import recycler.BaseListViewHolder;
import recycler.OnListItemClickListener;

import np.k_2;

/**
 * Device list reusing the cart row layout. The device name goes into priceText and the address
 * into address.
 */
public final class BluetoothDeviceAdapter extends BaseListAdapter {

   public BluetoothDeviceAdapter() {
      super(null, 1, null);
   }

   @Override
   public void bindClickableItem(BaseListViewHolder holder, int position) {
      bindDevice((BluetoothDeviceViewHolder) holder, position);
   }

   @Override
   public void bindPlainItem(BaseListViewHolder holder, int position) {
      bindDeviceAt((BluetoothDeviceViewHolder) holder, position);
   }

   public void bindDevice(BluetoothDeviceViewHolder holder, int position) {
      k_2.f(holder, "holder");
      // Items must be BluetoothDevice; any other type fails this cast.
      holder.bind((BluetoothDevice)this.getItem(position));
   }

   public void bindDeviceAt(BluetoothDeviceViewHolder holder, int position) {
      k_2.f(holder, "holder");
      holder.bind((BluetoothDevice)this.getItem(position));
   }

   @Override
   public BluetoothDeviceViewHolder createClickableHolder(ViewGroup parent, int itemType, OnListItemClickListener itemClickListener) {
      k_2.f(parent, "parent");
      k_2.f(itemClickListener, "itemClickListener");
      CartRowBinding binding = CartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      k_2.e(binding, "inflate(...)");
      return new BluetoothDeviceViewHolder(binding, itemClickListener);
   }

   @Override
   public BluetoothDeviceViewHolder createPlainHolder(ViewGroup parent, int itemType) {
      k_2.f(parent, "parent");
      CartRowBinding binding = CartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      k_2.e(binding, "inflate(...)");
      // Plain rows get no click listener, because bit 2 of the mask forces it to null.
      return new BluetoothDeviceViewHolder(binding, null, 2, null);
   }
}
