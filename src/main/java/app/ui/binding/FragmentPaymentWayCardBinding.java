/*
 * Binds a card-payment fragment layout rooted at a CoordinatorLayout: buttons, a loader, an RRN
 * input, a terminal spinner from the bottomsheetspinner library, instruction texts and several
 * wrappers, plus a nested PaymentDetailsBinding. inflate creates the tree detached, attaches it if
 * asked, and calls bind. bind checks the children one by one in the order written and throws on
 * the first missing id, so a partly built binding is never returned. The root is exposed both
 * through getRoot and as the public coordinatorLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nestoleh.bottomsheetspinner.BottomSheetSpinner;

import ua.in.checkbox.R;

/**
 * ViewBinding для fragment_payment_way_card.xml
 */
public final class FragmentPaymentWayCardBinding implements ViewBinding {
    /**
     * The same object as coordinatorLayout; bind passes the cast root in both positions.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout buttonsWrapper;

    @NonNull
    public final MaterialButton confirmButton;
    
    @NonNull
    public final ProgressBar loader;
    
    /**
     * A nested binding rather than a view, built by PaymentDetailsBinding.bind from the view found
     * under the paymentDetails id.
     */
    @NonNull
    public final PaymentDetailsBinding paymentDetails;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout returnParametersWrapper;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final EditText rrnEditText;

    @NonNull
    public final TextInputLayout rrnInputLayout;

    @NonNull
    public final MaterialButton welmeLorButton;

    @NonNull
    public final BottomSheetSpinner terminalsSpinner;

    @NonNull
    public final FrameLayout terminalsSpinnerWrapper;

    @NonNull
    public final LinearLayout sellCardInfoContainer;

    @NonNull
    public final TextView posInstructionMessage;

    @NonNull
    public final TextView posInstructionTitle;

    @NonNull
    public final LinearLayout terminalsWrapper;

    /**
     * The parameter order differs from the field declaration order. Callers pass arguments by
     * position, so reordering here needs the same change in the call in bind.
     */
    private FragmentPaymentWayCardBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
                                          @NonNull LinearLayout buttonsWrapper,
                                          @NonNull MaterialButton confirmButton,
                                          @NonNull ProgressBar loader,
                                          @NonNull PaymentDetailsBinding paymentDetails,
                                          @NonNull TextView posInstructionMessage,
                                          @NonNull TextView posInstructionTitle,
                                          @NonNull LinearLayout returnParametersWrapper,
                                          @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
                                          @NonNull EditText rrnEditText,
                                          @NonNull TextInputLayout rrnInputLayout,
                                          @NonNull androidx.core.widget.NestedScrollView scrollView,
                                          @NonNull LinearLayout sellCardInfoContainer,
                                          @NonNull MaterialButton welmeLorButton,
                                          @NonNull BottomSheetSpinner terminalsSpinner,
                                          @NonNull FrameLayout terminalsSpinnerWrapper,
                                          @NonNull LinearLayout terminalsWrapper) {
        this.rootView = rootView;
        this.buttonsWrapper = buttonsWrapper;
        this.confirmButton = confirmButton;
        this.loader = loader;
        this.paymentDetails = paymentDetails;
        this.posInstructionMessage = posInstructionMessage;
        this.posInstructionTitle = posInstructionTitle;
        this.returnParametersWrapper = returnParametersWrapper;
        this.coordinatorLayout = coordinatorLayout;
        this.rrnEditText = rrnEditText;
        this.rrnInputLayout = rrnInputLayout;
        this.scrollView = scrollView;
        this.sellCardInfoContainer = sellCardInfoContainer;
        this.welmeLorButton = welmeLorButton;
        this.terminalsSpinner = terminalsSpinner;
        this.terminalsSpinnerWrapper = terminalsSpinnerWrapper;
        this.terminalsWrapper = terminalsWrapper;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWayCardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // false keeps the inflater from attaching; the manual addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_way_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWayCardBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the first
        // missing view.
        int id;

        // a missing view breaks out of the block to the error below
        MISSING_id: {
            // find buttonsWrapper
            id = R.id.buttonsWrapper;
            // The lookups run in this order, so when several views are missing, the error reports
            // buttonsWrapper before the others.
            LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (buttonsWrapper == null) {
                break MISSING_id;
            }

            // find confirmButton
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break MISSING_id;
            }

            // find loader
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break MISSING_id;
            }

            // find paymentDetails
            id = R.id.paymentDetails;
            // Looked up as a plain View, because the nested binding is built from it on the next
            // line.
            View paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDetailsView == null) {
                break MISSING_id;
            }
            // Runs only after the null check above, so PaymentDetailsBinding.bind never receives
            // null from here.
            PaymentDetailsBinding paymentDetails = PaymentDetailsBinding.bind(paymentDetailsView);

            // find posInstructionMessage
            id = R.id.posInstructionMessage;
            TextView posInstructionMessage = ViewBindings.findChildViewById(rootView, id);
            if (posInstructionMessage == null) {
                break MISSING_id;
            }

            // find posInstructionTitle
            id = R.id.posInstructionTitle;
            TextView posInstructionTitle = ViewBindings.findChildViewById(rootView, id);
            if (posInstructionTitle == null) {
                break MISSING_id;
            }

            // find returnParametersWrapper
            id = R.id.returnParametersWrapper;
            LinearLayout returnParametersWrapper = ViewBindings.findChildViewById(rootView, id);
            if (returnParametersWrapper == null) {
                break MISSING_id;
            }

            // the root view is also exposed as coordinatorLayout
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

            // find rrnEditText
            id = R.id.rrnEditText;
            // The root was already cast to CoordinatorLayout just above; a different root type
            // fails there with ClassCastException before this lookup.
            EditText rrnEditText = ViewBindings.findChildViewById(rootView, id);
            if (rrnEditText == null) {
                break MISSING_id;
            }

            // find rrnInputLayout
            id = R.id.rrnInputLayout;
            TextInputLayout rrnInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (rrnInputLayout == null) {
                break MISSING_id;
            }

            // find scrollView
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break MISSING_id;
            }

            // find sellCardInfoContainer
            id = R.id.sell_card_info_container;
            // The resource id is sell_card_info_container even though the field is
            // sellCardInfoContainer; renaming either side must keep this mapping.
            LinearLayout sellCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (sellCardInfoContainer == null) {
                break MISSING_id;
            }

            // find welmeLorButton
            id = R.id.welmeLorButton;
            MaterialButton welmeLorButton = ViewBindings.findChildViewById(rootView, id);
            if (welmeLorButton == null) {
                break MISSING_id;
            }

            // find terminalsSpinner
            id = R.id.terminalsSpinner;
            // A custom view type; the generic findChildViewById fails with ClassCastException if
            // the view under this id is of another type.
            BottomSheetSpinner terminalsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (terminalsSpinner == null) {
                break MISSING_id;
            }

            // find terminalsSpinnerWrapper
            id = R.id.terminalsSpinnerWrapper;
            FrameLayout terminalsSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (terminalsSpinnerWrapper == null) {
                break MISSING_id;
            }

            // find terminalsWrapper
            id = R.id.terminalsWrapper;
            LinearLayout terminalsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (terminalsWrapper == null) {
                break MISSING_id;
            }

            // coordinatorLayout appears twice, first as the root and then as the public field; the
            // other arguments must follow the constructor's parameter order exactly.
            return new FragmentPaymentWayCardBinding(coordinatorLayout, buttonsWrapper, confirmButton, loader, paymentDetails, posInstructionMessage, posInstructionTitle, returnParametersWrapper, coordinatorLayout, rrnEditText, rrnInputLayout, scrollView, sellCardInfoContainer, welmeLorButton, terminalsSpinner, terminalsSpinnerWrapper, terminalsWrapper);
        }
        // Reached only by a break, so id is the last id assigned, which is the one whose lookup
        // returned null.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
