/*
 * Feeds ViewPager2 a fixed sequence of onboarding fragments: welcome, login, shift, product,
 * receipts, sell. FragmentStateAdapter asks getItemCount for the page count and calls
 * createFragment per position, keeping fragment state through the given FragmentManager and
 * Lifecycle.
 */
package app.injection.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.fennerex.application.ui.screens.onboarding.slides.OnboardingLoginFragment;
import com.fennerex.application.ui.screens.onboarding.slides.OnboardingProductFragment;
import com.fennerex.application.ui.screens.onboarding.slides.OnboardingReceiptsFragment;
import com.fennerex.application.ui.screens.onboarding.slides.OnboardingSellFragment;
import com.fennerex.application.ui.screens.onboarding.slides.OnboardingShiftFragment;
import com.fennerex.application.ui.screens.onboarding.slides.OnboardingWelcomeFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.adapter.FragmentStateAdapter;
/** Pager adapter that supplies the six onboarding slides. */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {

  public OnboardingPagerAdapter(
      FragmentManager fragmentManager, Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    // These checks run after super has already received the arguments, because Java requires the
    // super call first.
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
  }

  @Override
  public Fragment createFragment(int position) {
    return switch (position) {
      case 0 -> new OnboardingWelcomeFragment();
      case 1 -> new OnboardingLoginFragment();
      case 2 -> new OnboardingShiftFragment();
      case 3 -> new OnboardingProductFragment();
      case 4 -> new OnboardingReceiptsFragment();
      case 5 -> new OnboardingSellFragment();
      // Reached only for positions outside 0..5, which getItemCount's 6 normally excludes; any
      // such position shows the welcome slide instead of throwing.
      default -> new OnboardingWelcomeFragment();
    };
  }

  @Override
  public int getItemCount() {
    return 6;
  }
}
