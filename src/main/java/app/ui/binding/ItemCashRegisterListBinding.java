/*
 * Abstract base binding for item_cash_register_list. It holds the two text views and the displayed
 * cash register item, and it creates bindings for that layout through
 * ViewDataBinding.inflateInternal. Setting the item is left to subclasses through the abstract
 * setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListItem;

import ua.in.checkbox.R;

/**
 * Base class for data binding classes for item_cash_register_list.xml
 */
public abstract class ItemCashRegisterListBinding extends ViewDataBinding {
  /**
   * The item data this layout displays.
   */
  protected CashRegisterListItem.CashRegisterItem item;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected ItemCashRegisterListBinding(@Nullable Object _bindingComponent, @NonNull View root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ItemCashRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned component is discarded, and the call then continues with a null binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ItemCashRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The result of ViewDataBinding.inflateInternal is cast. Anything other than an ItemCashRegisterListBinding throws
    // ClassCastException.
    return (ItemCashRegisterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cash_register_list, parent, attachToParent, bindingComponent);
  }

  public abstract void setItem(
      @Nullable CashRegisterListItem.CashRegisterItem item);

  /**
   * Returns the item field as it stands, which is null until something assigns it.
   */
  @Nullable
  public CashRegisterListItem.CashRegisterItem getItem() {
    return item;
  }
}
