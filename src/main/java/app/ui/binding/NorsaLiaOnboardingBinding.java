/*
 * Declares the data-binding type for the product-selector onboarding screen: typed references to
 * two buttons, a frame container, a ViewPager2 and its TabLayout, plus a view-state variable. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the
 * fragment_onboarding_products_selector layout, and the result is cast to this type. setViewState
 * is left abstract, so the instance a caller gets is a subclass that implements it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.NorsaLiaOnboardingViewState;
import com.google.android.material.tabs.TabLayout;

import ua.in.checkbox.R;

public abstract class NorsaLiaOnboardingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Read by getViewState; nothing in this class assigns it, so it stays null until a subclass's
     * setViewState stores a value.
     */
    protected NorsaLiaOnboardingViewState mViewState;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields.
     */
    protected NorsaLiaOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , FrameLayout frameContainer
        , ViewPager2 viewPager
        , TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.frameContainer = frameContainer;
            this.viewPager = viewPager;
            this.tabLayout = tabLayout;
    }
    public abstract void setViewState(@Nullable NorsaLiaOnboardingViewState ViewState);

    @Nullable
    public NorsaLiaOnboardingViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static NorsaLiaOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent() before delegating with a null component. Callers of the
        // four-argument overload skip that call.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static NorsaLiaOnboardingBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails at runtime if the binding registered for this layout is not a subclass of
        // this type; component may be null.
        return (NorsaLiaOnboardingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_products_selector, root, attachToRoot, component);
    }
}
