/*
 * Lists USB endpoints as info cards. The click listener given to the constructor is read back
 * through getClickListener and handed to every holder when it is created. Binding looks the item
 * up by position and fills the holder only when an item exists.
 */
package devices;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.binding.InfoCardBinding;
import app.usb.UsbEndpoint;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class EndpointAdapter extends ItemListAdapter<UsbEndpoint, RecyclerView.ViewHolder> {

   public EndpointAdapter(List<UsbEndpoint> items, ItemClickListener clickListener) {
      super(items, clickListener);
   }

   /**
    * Bit 1 of mask nulls the items and bit 2 nulls the listener. For example, mask 3 calls
    * this(null, null).
    */
   public EndpointAdapter(List items, ItemClickListener clickListener, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : items, (mask & 2) != 0 ? null : clickListener);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindEndpoint((EndpointViewHolder) holder, position);
   }

   public void bindEndpoint(EndpointViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // When there is no item at this position, the holder is left untouched and keeps whatever it
      // showed before.
      UsbEndpoint device = (UsbEndpoint)getItemOrNull(position);
      if (device != null) {
         holder.bind(device);
      }

   }

   @Override
   public EndpointViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
      InfoCardBinding binding = InfoCardBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "viewBinding(...)");
      // Every holder gets the same listener instance from the base adapter.
      return new EndpointViewHolder(binding, this.getClickListener());
   }
}
