/*
 * RecyclerView adapter that lists PaymentMethod entries. onCreateViewHolder inflates a row binding
 * and wraps it with the shared click listener. onBindViewHolder forwards to bindHolder, which
 * fills the row from the item at that position.
 */
package ui.paymentmethods;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.binding.ItemPaymentMethodLineBinding;

import com.fennerex.application.domain.models.receipt.PaymentMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodAdapter extends ItemListAdapter {

    public PaymentMethodAdapter(List<PaymentMethod> list, ItemClickListener clickListener) {
        super(list, clickListener);
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToParent false, because RecyclerView attaches rows itself.
        ItemPaymentMethodLineBinding itemPaymentMethodLineBinding = ItemPaymentMethodLineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemPaymentMethodLineBinding, "inflate(...)");
        return new PaymentMethodViewHolder(itemPaymentMethodLineBinding, getClickListener());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from this adapter's onCreateViewHolder.
        bindHolder((PaymentMethodViewHolder) viewHolder, i);
    }

    public void bindHolder(PaymentMethodViewHolder paymentMethodViewHolder, int i) {
        Intrinsics.checkNotNullParameter(paymentMethodViewHolder, "holder");
        PaymentMethod paymentMethod = (PaymentMethod) getItemOrNull(i);
        // A position with no item leaves the row as it was last bound instead of failing.
        if (paymentMethod == null) {
            return;
        }
        paymentMethodViewHolder.bind(paymentMethod);
    }
}
