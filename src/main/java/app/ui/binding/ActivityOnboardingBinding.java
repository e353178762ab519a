/*
 * Declares the data-binding class for the onboarding screen, whose public final fields expose its
 * title, subtitle, skip, next and done buttons, page and footer frames, ViewPager2 and TabLayout.
 * A protected viewState holds the OnboardingViewState passed to setViewState. Both inflate
 * overloads go through ViewDataBinding.inflateInternal, which inflates activity_onboarding
 * unattached and returns the binding class the library maps to that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennerex.application.ui.screens.onboarding.OnboardingViewState;
import com.google.android.material.tabs.TabLayout;

import ua.in.checkbox.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    public final TextView titleView;

    public final Button nextButton;

    public final TextView subtitleView;

    public final Button skipButton;

    public final Button doneButton;

    public final FrameLayout pageFrame;

    public final FrameLayout footerFrame;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    /**
     * Holds the last state passed to setViewState, for the concrete binding to read when it
     * rebinds.
     */
    protected OnboardingViewState viewState;

    protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, Button nextButton, TextView subtitleView, Button skipButton,
            Button doneButton, FrameLayout pageFrame, FrameLayout footerFrame, ViewPager2 pager,
            TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.nextButton = nextButton;
        this.subtitleView = subtitleView;
        this.skipButton = skipButton;
        this.doneButton = doneButton;
        this.pageFrame = pageFrame;
        this.footerFrame = footerFrame;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewState(OnboardingViewState viewState);

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        // The default component returned here is discarded, and the overload below receives null
        // as the binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent and false are passed, so the root has no parent and is not attached.
        return (ActivityOnboardingBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_onboarding, null, false, bindingComponent);
    }
}
