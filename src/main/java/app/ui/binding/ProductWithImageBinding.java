/*
 * Declares the data-binding base for the item_product_with_image row: fields for the row's views,
 * set once in the constructor, plus a ProductUiModel slot whose setter a subclass implements. Each
 * primary view field is also exposed under a second name that points at the same view, and
 * clickArea is found by id at construction. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which returns the concrete binding for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennerex.application.ui.widgets.AmountTextView;

import app.norsalia.di.ProductListItem.ProductUiModel;
import ua.in.checkbox.R;

public abstract class ProductWithImageBinding extends ViewDataBinding {
  @NonNull
  public final AmountTextView amountText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /** The same views under the names of the item_product_with_image ids that the row code uses. */
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final FrameLayout layoutLeftovers;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductCode;

  @NonNull
  public final TextView textProductType;

  @NonNull
  public final TextView textProductCount;

  @NonNull
  public final AmountTextView textProductPrice;

  @NonNull
  public final View viewBlockedCover;

  /**
   * Holds the bound model for getViewModel; it stays null until a subclass assigns it.
   */
  protected ProductUiModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the remaining
   * arguments fill the primary fields and, through them, the second names.
   */
  protected ProductWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, FrameLayout imageWrapper, ConstraintLayout rootLayout,
      TextView titleText, TextView subtitleText, TextView detailText, AmountTextView amountText,
      TextView badgeText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.badgeText = badgeText;
    this.productImage = productImage;
    this.imageWrapper = imageWrapper;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.imageProduct = productImage;
    this.layoutLeftovers = imageWrapper;
    this.layoutRoot = rootLayout;
    // The only field found rather than passed in, searched from _root when the constructor runs.
    this.clickArea = _root.findViewById(R.id.clickArea);
    // The pairings do not follow matching names: textProductName is badgeText, textProductCode is
    // titleText, textProductType is detailText, textProductCount is subtitleText, and
    // viewBlockedCover is dividerView. Text set through one name therefore shows in the other
    // name's view.
    this.textProductName = badgeText;
    this.textProductCode = titleText;
    this.textProductType = detailText;
    this.textProductCount = subtitleText;
    this.textProductPrice = amountText;
    this.viewBlockedCover = dividerView;
  }

  public abstract void setViewModel(@Nullable ProductUiModel viewModel);

  @Nullable
  public ProductUiModel getViewModel() {
    // Returns the field as stored, so it is null until a subclass assigns it.
    return viewModel;
  }

  @NonNull
  public static ProductWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProductWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this abstract type; here root is required non-null,
    // unlike the parent in the view-binding classes.
    return (ProductWithImageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_product_with_image, root, attachToRoot, component);
  }
}
