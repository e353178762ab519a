/*
 * Shows one USB endpoint on an info card: the device's product name as the title and a formatted
 * port-number line as the subtitle.
 */
package devices;

import android.widget.TextView;

import app.ui.adapters.ClickableViewHolder;
import app.ui.adapters.ItemClickListener;
import app.binding.InfoCardBinding;
import ua.in.checkbox.R;
import app.usb.UsbEndpoint;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
public final class EndpointViewHolder extends ClickableViewHolder {
   private final InfoCardBinding binding;

   public EndpointViewHolder(InfoCardBinding ui, ItemClickListener itemClickListener) {
      super(ui.getRoot(), itemClickListener);
      Intrinsics.checkNotNullParameter(ui, "ui");
      MaterialCardView root = ui.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = ui;
   }

   public final void bind(UsbEndpoint endpoint) {
      Intrinsics.checkNotNullParameter(endpoint, "endpoint");
      this.binding.titleText.setText((CharSequence)endpoint.getDevice().getProductName());
      TextView subtitle = this.binding.subtitleText;
      // The port number is turned into a String before formatting. Port 2 inserts "2" into the
      // usb_port_number string.
      subtitle.setText((CharSequence)subtitle.getContext().getString(R.string.usb_port_number, new Object[]{String.valueOf(endpoint.getPort().getPortNumber())}));
   }
}
