package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.norsalia.di.ProductListItem;

/** Data binding implementation that shows the bound item's text in a single text view. */
public class ItemTextBindingImpl extends ProductGroupTitleBinding {
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  // Bit 0: the item changed; bit 1: everything must be rebound.
  private long dirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public ItemTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 is the number of mapped views: bindings[0] is the root layout and bindings[1] is the text
    // view.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the super call passes 0), so no field change can
    // trigger a rebind.
    return false;
  }

  @Override
  public void setViewModel(ProductListItem.TitleUiModel item) {
    // mViewModel is written outside the lock; only the dirty bit is set under it.
    mViewModel = item;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 7 is the title item, the id setViewModel reports through notifyPropertyChanged.
    if (7 == variableId) {
      setViewModel((ProductListItem.TitleUiModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ProductListItem.TitleUiModel item = mViewModel;
    // Bit 0 or bit 1 set means the text must be rebound. A null item then clears the text.
    long itemFlags = flags & 3L;
    String text = itemFlags != 0L && item != null ? item.getText() : null;
    if (itemFlags != 0L) {
      TextViewBindingAdapter.setText(title, text);
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, because bit 1 alone already forces a full rebind.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    rootLayout = (FrameLayout) bindings[0];
    // Clears the tags that mapBindings used now that the views are mapped.
    rootLayout.setTag(null);
    title.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings sets the text.
    invalidateAll();
  }
}
