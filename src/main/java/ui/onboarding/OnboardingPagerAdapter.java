/*
 * Supplies a two-page onboarding pager for ViewPager2, creating a new slide fragment each time a
 * position is requested.
 */
package ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.slides.OnboardingChangeCountFragment;
import com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.slides.OnboardingChangePriceFragment;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {

    public OnboardingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 1 yields the count slide; position 0 and any other index yield the price slide.
        return i != 0 ? i != 1 ? new OnboardingChangePriceFragment() : new OnboardingChangeCountFragment() : new OnboardingChangePriceFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
