/*
 * Declares the data-binding class for item_product. A subclass for that layout fills the view
 * fields through the protected constructor and implements setViewModel. getViewModel returns
 * whatever that subclass has stored in mViewModel. Several fields are second names for the same
 * view objects, so a change made through either name affects one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.norsalia.di.ProductListItem;
import com.fennerex.application.ui.widgets.AmountTextView;
import ua.in.checkbox.R;

public abstract class ItemProductBinding extends ViewDataBinding {

  public final
  TextView priceText;

  public final
  TextView quantityText;

  public final
  TextView subtitleText;

  public final
  TextView titleText;

  public final
  AmountTextView amountText;

  public final
  View divider;

  public final
  ImageView iconImage;

  public final
  androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /** The same views under the ids of item_product that the adapters use. */
  public final TextView name;

  public final TextView leftoversText;

  public final View viewBlockedCover;

  public final View clickArea;

  /**
   * Stays null until a subclass stores a model, so getViewModel can return null before any model
   * is set.
   */
  protected ProductListItem.ProductUiModel mViewModel;

  public abstract void setViewModel(ProductListItem.ProductUiModel viewModel);

  public ProductListItem.ProductUiModel getViewModel() {
    return mViewModel;
  }

  protected ItemProductBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView titleText, ImageView iconImage, TextView subtitleText,
                               ConstraintLayout rootLayout, TextView priceText, TextView quantityText,
                               AmountTextView amountText, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.amountText = amountText;
    this.divider = divider;
    // name is the quantityText view, leftoversText is priceText and viewBlockedCover is divider;
    // these are aliases, not separate views.
    this.name = quantityText;
    this.leftoversText = priceText;
    this.viewBlockedCover = divider;
    // findViewById returns null when the inflated layout has no clickArea view, so this field can
    // be null.
    this.clickArea = root.findViewById(R.id.clickArea);
  }

  public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the binding created for R.layout.item_product is a subclass of this
    // class; otherwise it throws ClassCastException.
    return (ItemProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product,
            root, attachToRoot, bindingComponent);
  }
}
