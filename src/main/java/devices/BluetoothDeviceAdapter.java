/*
 * Lists BluetoothDevice rows using the cart row layout. The base adapter decides whether a row
 * gets a clickable holder or a plain one. Both kinds are built from the same binding and filled by
 * the same holder.bind call, so the only difference is whether the holder receives a click
 * listener.
 */
package devices;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CartRowBinding;
import recycler.BaseListAdapter;
import recycler.BaseListViewHolder;
import recycler.OnListItemClickListener;

import kotlin.jvm.internal.Intrinsics;
public final class BluetoothDeviceAdapter extends BaseListAdapter {

   public BluetoothDeviceAdapter() {
      super(null, 1, null);
   }

   @Override
   public void bindClickableItem(BaseListViewHolder holder, int position) {
      // Clickable and plain rows go through separate methods whose bodies are the same.
      bindDevice((BluetoothDeviceViewHolder) holder, position);
   }

   @Override
   public void bindPlainItem(BaseListViewHolder holder, int position) {
      bindDeviceAt((BluetoothDeviceViewHolder) holder, position);
   }

   public void bindDevice(BluetoothDeviceViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast assumes every item in the list is a BluetoothDevice.
      holder.bind((BluetoothDevice)this.getItem(position));
   }

   public void bindDeviceAt(BluetoothDeviceViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((BluetoothDevice)this.getItem(position));
   }

   @Override
   public BluetoothDeviceViewHolder createClickableHolder(ViewGroup parent, int itemType, OnListItemClickListener itemClickListener) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      CartRowBinding binding = CartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // The listener from the base adapter is passed straight to the holder, so clicks report back
      // through it.
      return new BluetoothDeviceViewHolder(binding, itemClickListener);
   }

   @Override
   public BluetoothDeviceViewHolder createPlainHolder(ViewGroup parent, int itemType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CartRowBinding binding = CartRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // Mask 2 makes the holder's second constructor swap the listener for null. Plain rows
      // therefore have no click listener.
      return new BluetoothDeviceViewHolder(binding, null, 2, null);
   }
}
