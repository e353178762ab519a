/*
 * Declares the data-binding type for the payment additional-info fragment layout: ten public view
 * references plus a protected ObservableFormState slot. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass for this layout. That
 * subclass supplies setViewState and the binding logic, so callers inflate first and then hand a
 * state object to setViewState.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.payment.ObservableFormState;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPaymentAdditionalInfoBinding extends ViewDataBinding {
    // views
    public final Button buttonAdd;
    public final EditText fieldInput;
    public final TextInputLayout layoutInput;
    public final RecyclerView recyclerAdditional;
    public final EditText fieldSecond;
    public final TextInputLayout layoutSecond;
    public final EditText fieldThird;
    public final TextInputLayout layoutThird;
    public final ImageView imageIcon;
    public final TextView textTitle;
    // variables
    protected ObservableFormState viewState;

    protected FragmentPaymentAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonAdd
        , EditText fieldInput
        , TextInputLayout layoutInput
        , RecyclerView recyclerAdditional
        , EditText fieldSecond
        , TextInputLayout layoutSecond
        , EditText fieldThird
        , TextInputLayout layoutThird
        , ImageView imageIcon
        , TextView textTitle
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register listeners on.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdd = buttonAdd;
        this.fieldInput = fieldInput;
        this.layoutInput = layoutInput;
        this.recyclerAdditional = recyclerAdditional;
        this.fieldSecond = fieldSecond;
        this.layoutSecond = layoutSecond;
        this.fieldThird = fieldThird;
        this.layoutThird = layoutThird;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
    }

    public static FragmentPaymentAdditionalInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form passes null as the binding component, so callers that need a
        // specific component must use the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentPaymentAdditionalInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding built for it; the cast holds
        // only if that layout maps to a subclass of this type. When attachToRoot is true, root
        // must be non-null so the inflated view can be added to it.
        return (FragmentPaymentAdditionalInfoBinding)ViewDataBinding.inflateInternal(inflater, ua.in.checkbox.R.layout.fragment_payment_additional_info, root, attachToRoot, component);
    }

    /**
     * viewState is protected, so callers set the state only through this method, whose body lives
     * in the concrete subclass.
     */
    public abstract void setViewState(ObservableFormState ViewState);

}
