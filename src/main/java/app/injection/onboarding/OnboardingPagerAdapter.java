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

import np.k_2;

import o2.a_2;

/** Pager adapter that supplies the six onboarding slides. */
public final class OnboardingPagerAdapter extends a_2 {

  public OnboardingPagerAdapter(
      FragmentManager fragmentManager, Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    k_2.f(fragmentManager, "fragmentManager");
    k_2.f(lifecycle, "lifecycle");
  }

  @Override
  public Fragment N(int position) {
    return switch (position) {
      case 0 -> new OnboardingWelcomeFragment();
      case 1 -> new OnboardingLoginFragment();
      case 2 -> new OnboardingShiftFragment();
      case 3 -> new OnboardingProductFragment();
      case 4 -> new OnboardingReceiptsFragment();
      case 5 -> new OnboardingSellFragment();
      // Positions outside 0..5 fall back to the welcome slide instead of throwing.
      default -> new OnboardingWelcomeFragment();
    };
  }

  @Override
  public int k() {
    // Must equal the number of distinct cases in N; adding a slide means changing both.
    return 6;
  }
}
