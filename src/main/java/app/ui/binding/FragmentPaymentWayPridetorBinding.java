/*
 * Gives typed handles to the fragment_payment_way_pridetor layout. inflate creates the tree and
 * defers to bind, which checks each required ID in a fixed order and throws with the resource name
 * of the first one absent. One handle is not a view but a nested PaymentDetailsBinding, built from
 * the included layout's root during the same pass. The coordinator layout handle is the root
 * itself, and the other handles are descendants found under it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennerex.application.ui.widgets.AmountTextView;
import com.google.android.material.button.MaterialButton;

import ua.in.checkbox.R;

/**
 * Typed handles to fragment_payment_way_pridetor. bind() requires every ID, including the root
 * of the included payment details layout.
 */
public final class FragmentPaymentWayPridetorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final LinearLayout buttonsWrapper;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout noDataWrapper;

    /**
     * This field is a nested binding rather than a view. The included layout's children are
     * reached through it instead of through fields of this class.
     */
    @NonNull
    public final PaymentDetailsBinding paymentDetails;

    @NonNull
    public final RecyclerView paymentItemsRecyclerView;

    @NonNull
    public final AmountTextView restAmount;

    @NonNull
    public final LinearLayout restWrapper;

    /**
     * This is the same reference as rootView, because bind casts the root for both fields instead
     * of looking this one up.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private FragmentPaymentWayPridetorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView addButton, @NonNull LinearLayout buttonsWrapper,
            @NonNull MaterialButton confirmButton, @NonNull TextView nameText,
            @NonNull LinearLayout noDataWrapper, @NonNull PaymentDetailsBinding paymentDetails,
            @NonNull RecyclerView paymentItemsRecyclerView, @NonNull AmountTextView restAmount,
            @NonNull LinearLayout restWrapper,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.buttonsWrapper = buttonsWrapper;
        this.confirmButton = confirmButton;
        this.nameText = nameText;
        this.noDataWrapper = noDataWrapper;
        this.paymentDetails = paymentDetails;
        this.paymentItemsRecyclerView = paymentItemsRecyclerView;
        this.restAmount = restAmount;
        this.restWrapper = restWrapper;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWayPridetorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, because LayoutInflater would otherwise return
        // the parent rather than the layout root that bind needs. The optional attach happens
        // afterwards with addView.
        View root = inflater.inflate(R.layout.fragment_payment_way_pridetor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWayPridetorBinding bind(@NonNull View rootView) {
        // Track the ID being looked up so a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id set to the lookup that failed. Only the first
        // missing ID in the order below is ever reported.
        missingId: {
            id = R.id.addButton;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.buttonsWrapper;
            LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (buttonsWrapper == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The field is called nameText, but the ID looked up is name, so a missing-view error
            // reports name.
            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.noDataWrapper;
            LinearLayout noDataWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noDataWrapper == null) {
                break missingId;
            }

            id = R.id.paymentDetails;
            // The include root is fetched as a plain View, since only its ID is checked here. Its
            // children are resolved by the nested binding.
            View paymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetails == null) {
                break missingId;
            }
            // This runs as soon as the include root is found, before the remaining IDs are
            // checked. So whatever PaymentDetailsBinding.bind does with that subtree happens even
            // if a later lookup then fails.
            PaymentDetailsBinding binding_paymentDetails = PaymentDetailsBinding.bind(paymentDetails);

            id = R.id.payment_items_recycler_view;
            RecyclerView paymentItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentItemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.restAmount;
            AmountTextView restAmount = ViewBindings.findChildViewById(rootView, id);
            if (restAmount == null) {
                break missingId;
            }

            id = R.id.restWrapper;
            LinearLayout restWrapper = ViewBindings.findChildViewById(rootView, id);
            if (restWrapper == null) {
                break missingId;
            }

            // Placed before the scrollView lookup, so a root that is not a CoordinatorLayout fails
            // with ClassCastException before scrollView is ever checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new FragmentPaymentWayPridetorBinding((CoordinatorLayout) rootView, addButton,
                    buttonsWrapper, confirmButton, nameText, noDataWrapper, binding_paymentDetails,
                    paymentItemsRecyclerView, restAmount, restWrapper, coordinatorLayout,
                    scrollView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a missing restWrapper is reported by that resource name rather than by its
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
