/*
 * Declares the data-binding handle for the fragment_cash_register_info layout. It holds the typed
 * views and a slot for a CashRegisterInfoViewState. Both static inflate methods get their object
 * from ViewDataBinding.inflateInternal and cast it to this abstract type, so a subclass supplies
 * setViewState. Callers inflate first and then pass a state to setViewState.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.fennerex.application.ui.screens.cabinet.settings.info.CashRegisterInfoViewState;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCashRegisterInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstWrapper;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondWrapper;

  @NonNull
  public final TextView thirdText;

  /**
   * Slot for the view state, kept protected so the subclass that implements setViewState can store
   * and read it. Nothing in this class assigns it.
   */
  protected CashRegisterInfoViewState mViewState;

  protected FragmentCashRegisterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout firstWrapper, LinearLayout secondWrapper,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      CoordinatorLayout coordinatorLayout) {
    // The binding component, root and local field count go straight to ViewDataBinding. This class
    // keeps only the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstWrapper = firstWrapper;
    this.secondWrapper = secondWrapper;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * Abstract, so the implementing subclass decides how a state maps onto the views. The annotation
   * allows null.
   */
  public abstract void setViewState(@Nullable CashRegisterInfoViewState viewState);

  @NonNull
  public static FragmentCashRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value of getDefaultComponent is discarded. The call then continues to the
    // four-argument form with a null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCashRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the object returned for this layout ID is of this type. The component
    // argument is passed through unchanged.
    return (FragmentCashRegisterInfoBinding) ViewDataBinding.inflateInternal(inflater,
        ua.in.checkbox.R.layout.fragment_cash_register_info, root, attachToRoot, component);
  }
}
