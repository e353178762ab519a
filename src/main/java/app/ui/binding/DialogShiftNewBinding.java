/*
 * Declares the holder for the dialog_shift_new data-binding layout: final fields for its buttons,
 * icons, sections and text views, plus a viewState that a concrete subclass binds through
 * setViewState. Instances come from the static inflate methods, which go through
 * ViewDataBinding.inflateInternal and cast the result to this type. The constructor stores each
 * view once and also exposes six of them under a second field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewState;

import ua.in.checkbox.R;

public abstract class DialogShiftNewBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout fieldsLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout progressWrapper;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The names NewShiftDialog uses for the views above: the open, close and service-out sections
     * of the layout (layout_open_shift, layout_close_shift, layout_service_out), the service-out
     * message (text_service_out_message) and the two tagged buttons besides save and confirm.
     */
    @NonNull
    public final LinearLayout layoutOpenShift;

    @NonNull
    public final LinearLayout layoutCloseShift;

    @NonNull
    public final LinearLayout layoutServiceOut;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button footerButton;

    @NonNull
    public final Button address;

    /**
     * Last view state handed to setViewState by the concrete subclass; this class only declares
     * the field and never reads it.
     */
    protected NewShiftDialogViewState viewState;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    protected DialogShiftNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button closeButton, Button cancelButton, Button confirmButton,
                                    Button saveButton, ImageView startIcon, ImageView endIcon,
                                    LinearLayout headerLayout, LinearLayout contentLayout,
                                    FrameLayout progressWrapper, LinearLayout buttonsLayout,
                                    LinearLayout fieldsLayout, LinearLayout footerLayout,
                                    ConstraintLayout rootLayout, TextView titleText,
                                    TextView subtitleText, TextView amountText, TextView dateText,
                                    TextView statusText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.saveButton = saveButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.progressWrapper = progressWrapper;
        this.buttonsLayout = buttonsLayout;
        this.fieldsLayout = fieldsLayout;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.hintText = hintText;
        // The six aliases point at views already stored above, not at separate views:
        // layoutOpenShift is buttonsLayout, layoutCloseShift is headerLayout, layoutServiceOut is
        // footerLayout, description is statusText, footerButton is closeButton and address is
        // cancelButton. A change made through either name affects the same view.
        this.layoutOpenShift = buttonsLayout;
        this.layoutCloseShift = headerLayout;
        this.layoutServiceOut = footerLayout;
        this.description = statusText;
        this.footerButton = closeButton;
        this.address = cancelButton;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null state.
     */
    public abstract void setViewState(@Nullable NewShiftDialogViewState viewState);

    @NonNull
    public static DialogShiftNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the four-argument overload passes null on to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DialogShiftNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_shift_new and returns a ViewDataBinding; this
        // cast throws ClassCastException if the layout maps to a binding of another type.
        return (DialogShiftNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_shift_new, root, attachToRoot,
                component);
    }
}
