/*
 * Declares the data binding for the item_product_group_title layout: a title TextView plus a
 * protected TitleUiModel field that subclasses set through setViewModel. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which inflates that layout and returns its binding.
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

import app.norsalia.di.ProductListItem;
import ua.in.checkbox.R;

public abstract class ProductGroupTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * Protected so that setViewModel implementations in subclasses can store the model here.
     */
    protected ProductListItem.TitleUiModel mViewModel;

    protected ProductGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setViewModel(@Nullable ProductListItem.TitleUiModel viewModel);

    @NonNull
    public static ProductGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is discarded, and the four-argument overload is then called with a null
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ProductGroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The component argument is passed through unchanged, so callers of the four-argument
        // overload decide which component the binding uses.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_group_title, root, attachToRoot, bindingComponent);
    }
}
