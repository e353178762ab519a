/*
 * Abstract data-binding base for the item_product_group layout. inflate creates the layout and
 * returns the generated subclass. That subclass implements setItemModel and keeps the group model
 * in itemModel, which getItemModel reads back. The row's icon and title views are exposed as
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.in.checkbox.R;
import app.norsalia.di.ProductListItem;

public abstract class ProductGroupItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    /** The icon under the name the group rows use. */
    public final ImageView imageCategory;

    /**
     * Filled by the subclass's setItemModel; null until that is called.
     */
    protected ProductListItem.GroupUiModel itemModel;

    protected ProductGroupItemBinding(Object object, View view, int index
            , ImageView icon
            , TextView title
    ) {
        // index goes to ViewDataBinding's third constructor argument, the count of observable
        // fields the subclass tracks.
        super(object, view, index);

        this.icon = icon;
        this.title = title;
        // imageCategory and icon refer to the same ImageView, so a change made through either name
        // affects the one view.
        this.imageCategory = icon;
    }

    @NonNull
    public static ProductGroupItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
    ) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @NonNull
    public static ProductGroupItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component
    ) {
        // The result is cast; a layout that yields another binding class would throw
        // ClassCastException.
        return (ProductGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_group, root,
                attachToRoot, component);
    }

    public abstract void setItemModel(
            @Nullable ProductListItem.GroupUiModel itemModel
    );

    public ProductListItem.GroupUiModel getItemModel() {
        return itemModel;
    }
}
