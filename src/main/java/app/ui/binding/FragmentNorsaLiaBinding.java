/*
 * Declares the data-binding base for the fragment_products_selector_container layout. It holds
 * nine public fields, two of them typed ItemLanvaDexBinding and ReceiptButtonBinding rather than
 * views, and three bound variables: a GroupsViewState, a ProductsViewState and an ObservableFlags
 * state. The concrete subclass returned by inflateInternal fills the fields through the
 * constructor and implements the three setters; this class only stores references and declares the
 * contract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewState;
import com.fennerex.application.ui.screens.cabinet.products.selector.product.ProductsViewState;
import com.fennerex.application.ui.widgets.EventsFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.norsalia.di.ObservableFlags;
import ua.in.checkbox.R;

public abstract class FragmentNorsaLiaBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cartButton;

    @NonNull
    public final EventsFrameLayout filterLayout;

    @NonNull
    public final ItemLanvaDexBinding layoutLanvaDex;

    @NonNull
    public final MaterialCardView layoutSelectedProducts;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FragmentContainerView navigationHost;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ReceiptButtonBinding confirmButton;

    /**
     * The three protected variables start null and no code in this class writes or reads them;
     * only subclass code can assign them.
     */
    protected GroupsViewState groupsViewState;

    protected ProductsViewState productsViewState;

    protected ObservableFlags state;

    /**
     * Most parameters are stored under different field names: emptyIcon becomes cartButton,
     * eventsLayout filterLayout, toolbarContainer layoutLanvaDex, cardView layoutSelectedProducts,
     * fragmentContainer navigationHost, titleView countText and bottomBar confirmButton. Only
     * progressBar and coordinatorLayout keep their names. A subclass must pass the views in
     * exactly this parameter order.
     */
    protected FragmentNorsaLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView emptyIcon, EventsFrameLayout eventsLayout,
                                              ItemLanvaDexBinding toolbarContainer, MaterialCardView cardView,
                                              ProgressBar progressBar, FragmentContainerView fragmentContainer,
                                              CoordinatorLayout coordinatorLayout, TextView titleView,
                                              ReceiptButtonBinding bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartButton = emptyIcon;
        this.filterLayout = eventsLayout;
        this.layoutLanvaDex = toolbarContainer;
        this.layoutSelectedProducts = cardView;
        this.progressBar = progressBar;
        this.navigationHost = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.countText = titleView;
        this.confirmButton = bottomBar;
    }

    /**
     * The three setters are independent of one another. A caller sets each variable it needs, and
     * this class imposes no order among them.
     */
    public abstract void setGroupsViewState(GroupsViewState viewState);

    public abstract void setProductsViewState(ProductsViewState viewState);

    public abstract void setState(ObservableFlags value);

    @NonNull
    public static FragmentNorsaLiaBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        // Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component. Callers of the
        // four-argument form bypass that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentNorsaLiaBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast assumes ViewDataBinding.inflateInternal returns this binding type for fragment_products_selector_container.
        // Otherwise it throws ClassCastException.
        return (FragmentNorsaLiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products_selector_container, parent, attachToParent, bindingComponent);
    }
}
