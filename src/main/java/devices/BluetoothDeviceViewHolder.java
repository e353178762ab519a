/*
 * Shows one Bluetooth device in the cart row layout. The device name goes in priceText, and the
 * address goes in the address field, which setTextOrHide may hide.
 */
package devices;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CartRowBinding;
import recycler.BaseListViewHolder;
import recycler.OnListItemClickListener;
import app.common.android.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class BluetoothDeviceViewHolder extends BaseListViewHolder {
   private final CartRowBinding binding;

   public BluetoothDeviceViewHolder(CartRowBinding ui, OnListItemClickListener itemClickListener) {
      super(ui.getRoot(), itemClickListener);
      Intrinsics.checkNotNullParameter(ui, "ui");
      ConstraintLayout root = ui.getRoot();
      // The root is fetched only for this null check and is not stored.
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = ui;
   }

   /**
    * Bit 2 of mask replaces the listener with null. For example, mask 2 becomes this(ui, null).
    */
   public BluetoothDeviceViewHolder(CartRowBinding ui, OnListItemClickListener itemClickListener, int mask, DefaultConstructorMarker marker) {
      this(ui, (mask & 2) != 0 ? null : itemClickListener);
   }

   public final void bind(BluetoothDevice bluetoothDevice) {
      Intrinsics.checkNotNullParameter(bluetoothDevice, "bluetoothDevice");
      // The device name goes into the view called priceText. The layout is shared with cart rows.
      this.binding.priceText.setText((CharSequence)bluetoothDevice.getName());
      TextView address = this.binding.address;
      Intrinsics.checkNotNullExpressionValue(address, "address");
      ViewUtilsKt.setTextOrHide(address, bluetoothDevice.getAddress());
   }
}
