/*
 * Binds the dialog_weight layout: twenty-four child views are found once by id and stored as
 * final, non-null fields beside the private root. inflate builds the tree with attachToRoot false,
 * adds it to a parent on request, and passes the root to bind, which checks the children in a
 * fixed sequence and reaches the private constructor only if all of them are present. The first
 * absent id ends the sequence with a NullPointerException naming it, so no partly filled binding
 * can escape. The fields are set once, so views replaced in the hierarchy later are not picked up.
 */
package com.fennerex.peripherals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fennerex.application.ui.widgets.AmountTextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.in.checkbox.R;

/**
 * Typed view references for R.layout.dialog_weight, the weighing sheet: choice of scales or USB device, the weight with price and total, and errors.
 */
public final class DialogWeightBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot; bind casts the view it receives to LinearLayout to
     * fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout scalesNameBadge;

    @NonNull
    public final TextView subtotalLabel;

    @NonNull
    public final MaterialButton changeScalesButton;

    @NonNull
    public final FrameLayout loadingWrapper;

    @NonNull
    public final LinearLayout weightWrapper;

    @NonNull
    public final FrameLayout weightContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout weightDetailsBlock;

    /**
     * price and total are AmountTextView, an app widget class rather than a platform one, so the
     * layout must declare that class or a subclass for these ids.
     */
    @NonNull
    public final AmountTextView price;

    @NonNull
    public final AmountTextView total;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton inputManuallyButton;

    @NonNull
    public final LinearLayout scalesSelectionWrapper;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout usbDeviceSelectionWrapper;

    @NonNull
    public final TextView usbEndpointsTitle;

    @NonNull
    public final RecyclerView usbEndpointsView;

    @NonNull
    public final LinearLayout noUsbDevicesWrapper;

    @NonNull
    public final MaterialButton refreshUsbEndpointsButton;

    @NonNull
    public final LinearLayout errorWrapper;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton selectScalesButton;

    @NonNull
    public final MaterialButton openPeripheralsButton;

    /**
     * Private and called from bind alone, after all twenty-four lookups returned non-null; the
     * argument order matches the order of the lookups.
     */
    private DialogWeightBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout scalesNameBadge, @NonNull TextView subtotalLabel, @NonNull MaterialButton changeScalesButton, @NonNull FrameLayout loadingWrapper, @NonNull LinearLayout weightWrapper, @NonNull FrameLayout weightContainer, @NonNull TextView statusText, @NonNull LinearLayout weightDetailsBlock, @NonNull AmountTextView price, @NonNull AmountTextView total, @NonNull MaterialButton saveButton, @NonNull MaterialButton inputManuallyButton, @NonNull LinearLayout scalesSelectionWrapper, @NonNull RecyclerView itemList, @NonNull LinearLayout usbDeviceSelectionWrapper, @NonNull TextView usbEndpointsTitle, @NonNull RecyclerView usbEndpointsView, @NonNull LinearLayout noUsbDevicesWrapper, @NonNull MaterialButton refreshUsbEndpointsButton, @NonNull LinearLayout errorWrapper, @NonNull TextView titleView, @NonNull MaterialButton retryButton, @NonNull MaterialButton selectScalesButton, @NonNull MaterialButton openPeripheralsButton) {
        this.rootView = rootView;
        this.scalesNameBadge = scalesNameBadge;
        this.subtotalLabel = subtotalLabel;
        this.changeScalesButton = changeScalesButton;
        this.loadingWrapper = loadingWrapper;
        this.weightWrapper = weightWrapper;
        this.weightContainer = weightContainer;
        this.statusText = statusText;
        this.weightDetailsBlock = weightDetailsBlock;
        this.price = price;
        this.total = total;
        this.saveButton = saveButton;
        this.inputManuallyButton = inputManuallyButton;
        this.scalesSelectionWrapper = scalesSelectionWrapper;
        this.itemList = itemList;
        this.usbDeviceSelectionWrapper = usbDeviceSelectionWrapper;
        this.usbEndpointsTitle = usbEndpointsTitle;
        this.usbEndpointsView = usbEndpointsView;
        this.noUsbDevicesWrapper = noUsbDevicesWrapper;
        this.refreshUsbEndpointsButton = refreshUsbEndpointsButton;
        this.errorWrapper = errorWrapper;
        this.titleView = titleView;
        this.retryButton = retryButton;
        this.selectScalesButton = selectScalesButton;
        this.openPeripheralsButton = openPeripheralsButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }

    @NonNull
    public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root's own layout attributes are then
        // dropped, since there is no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false but with the parent lets the inflater create
        // parent-specific layout params while returning the root; with true it would return
        // parent, and bind would search and cast that instead.
        View root = inflater.inflate(R.layout.dialog_weight, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing is reported by its resource name.
     */
    @NonNull
    public static DialogWeightBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so at a break it still names the view that failed.
        int id;
        // This labelled block ends in a return, so the lines after it run only on a break.
        missingId: {
            id = R.id.scalesNameBadge;
            // findChildViewById looks in rootView's descendants; rootView's own id is never
            // matched.
            LinearLayout scalesNameBadge = ViewBindings.findChildViewById(rootView, id);
            if (scalesNameBadge == null) {
                break missingId;
            }

            id = R.id.subtotalLabel;
            TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtotalLabel == null) {
                break missingId;
            }

            id = R.id.changeScalesButton;
            MaterialButton changeScalesButton = ViewBindings.findChildViewById(rootView, id);
            if (changeScalesButton == null) {
                break missingId;
            }

            id = R.id.loadingWrapper;
            // loadingWrapper and weightContainer are FrameLayouts; a view of another class under
            // these ids throws ClassCastException at assignment.
            FrameLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
            if (loadingWrapper == null) {
                break missingId;
            }

            id = R.id.weightWrapper;
            LinearLayout weightWrapper = ViewBindings.findChildViewById(rootView, id);
            if (weightWrapper == null) {
                break missingId;
            }

            id = R.id.weightContainer;
            FrameLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
            if (weightContainer == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.weightDetailsBlock;
            LinearLayout weightDetailsBlock = ViewBindings.findChildViewById(rootView, id);
            if (weightDetailsBlock == null) {
                break missingId;
            }

            id = R.id.price;
            // The lookup result is cast to the declared type at assignment, so a view with this id
            // that is not an AmountTextView throws ClassCastException instead of breaking.
            AmountTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.total;
            AmountTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.inputManuallyButton;
            MaterialButton inputManuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (inputManuallyButton == null) {
                break missingId;
            }

            id = R.id.scalesSelectionWrapper;
            LinearLayout scalesSelectionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (scalesSelectionWrapper == null) {
                break missingId;
            }

            id = R.id.itemList;
            // Found views are only locals until the constructor call, so a failure later in the
            // sequence discards them and no binding is created.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.usbDeviceSelectionWrapper;
            LinearLayout usbDeviceSelectionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (usbDeviceSelectionWrapper == null) {
                break missingId;
            }

            id = R.id.usbEndpointsTitle;
            TextView usbEndpointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (usbEndpointsTitle == null) {
                break missingId;
            }

            id = R.id.usbEndpointsView;
            RecyclerView usbEndpointsView = ViewBindings.findChildViewById(rootView, id);
            if (usbEndpointsView == null) {
                break missingId;
            }

            id = R.id.noUsbDevicesWrapper;
            LinearLayout noUsbDevicesWrapper = ViewBindings.findChildViewById(rootView, id);
            if (noUsbDevicesWrapper == null) {
                break missingId;
            }

            id = R.id.refreshUsbEndpointsButton;
            MaterialButton refreshUsbEndpointsButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshUsbEndpointsButton == null) {
                break missingId;
            }

            id = R.id.errorWrapper;
            LinearLayout errorWrapper = ViewBindings.findChildViewById(rootView, id);
            if (errorWrapper == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.selectScalesButton;
            MaterialButton selectScalesButton = ViewBindings.findChildViewById(rootView, id);
            if (selectScalesButton == null) {
                break missingId;
            }

            // Last of the twenty-four checks; only passing it reaches the constructor call.
            id = R.id.openPeripheralsButton;
            MaterialButton openPeripheralsButton = ViewBindings.findChildViewById(rootView, id);
            if (openPeripheralsButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // after all twenty-four children were found.
            return new DialogWeightBinding((LinearLayout) rootView, scalesNameBadge, subtotalLabel, changeScalesButton, loadingWrapper, weightWrapper, weightContainer, statusText, weightDetailsBlock, price, total, saveButton, inputManuallyButton, scalesSelectionWrapper, itemList, usbDeviceSelectionWrapper, usbEndpointsTitle, usbEndpointsView, noUsbDevicesWrapper, refreshUsbEndpointsButton, errorWrapper, titleView, retryButton, selectScalesButton, openPeripheralsButton);
        }
        // Example: if usbEndpointsView is absent, the first sixteen lookups succeed, the
        // seventeenth breaks with id = R.id.usbEndpointsView, the seven views after it are never
        // searched, and the message ends in id/usbEndpointsView.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a caller that does not catch it fails at
        // inflate or bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
