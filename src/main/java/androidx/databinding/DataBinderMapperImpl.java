package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The mapper the data-binding compiler generates for an app: DataBindingUtil asks it for the binding
 * class of a data-bound layout, whose root carries the tag "layout/<name>_0" in the layout file.
 * Each layout maps to the concrete binding class that implements its abstract base; the class is
 * looked up by name so that a build leaving a feature out still inflates the layouts it holds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_onboarding", "app.ui.binding.FragmentOnboardingBinding");
        BINDINGS.put("dialog_shift_new", "app.ui.binding.NewShiftDialogBinding");
        BINDINGS.put("fragment_cash_register_info", "app.ui.binding.CashRegisterInfoBinding");
        BINDINGS.put("fragment_cash_register_list", "com.fennerex.application.databinding.FragmentCashRegisterListBindingImpl");
        BINDINGS.put("fragment_onboarding_products_selector", "app.ui.binding.NorsaLiaOnboardingBindingImpl");
        BINDINGS.put("fragment_payment_additional_info", "app.ui.binding.DeliveryEmailBindingImpl");
        BINDINGS.put("fragment_pre_payment_list", "app.ui.binding.FilterListBinding");
        BINDINGS.put("fragment_groups_selector", "app.ui.binding.ProductGroupsSelectorBinding");
        BINDINGS.put("fragment_products_selector", "app.ui.binding.NorsaLiaBinding2");
        BINDINGS.put("fragment_products_selector_container", "app.ui.binding.SelectedProductsBinding");
        BINDINGS.put("fragment_sign_in_login", "app.ui.binding.FragmentSignInLoginBindingImpl");
        BINDINGS.put("item_cash_register_list", "app.ui.binding.SettingsItemBinding");
        BINDINGS.put("item_product", "app.ui.binding.LeftoversItemBindingImpl");
        BINDINGS.put("item_product_with_image", "app.ui.binding.ProductLeftoversBinding");
        BINDINGS.put("item_product_group_title", "app.ui.binding.ItemTextBindingImpl");
        BINDINGS.put("item_product_group", "app.ui.binding.CategoryItemBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new RuntimeException("view must have a tag");
        }
        String name = ((String) tag).substring("layout/".length(), ((String) tag).lastIndexOf('_'));
        String bindingClass = BINDINGS.get(name);
        if (bindingClass == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + bindingClass + " for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
