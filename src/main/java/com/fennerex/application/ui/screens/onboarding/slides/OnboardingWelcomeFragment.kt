/*
 * Inflates the welcome onboarding layout as a static slide, using OnboardingWelcomeBinding under
 * the alias OnboardingFragmentWelcomeBinding.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.OnboardingWelcomeBinding as OnboardingFragmentWelcomeBinding

class OnboardingWelcomeFragment : Fragment() {
    private var ui: OnboardingFragmentWelcomeBinding by createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only for layout parameters, because attachToRoot is false.
        ui = OnboardingFragmentWelcomeBinding.inflate(inflater, container, false)
        return ui.root
    }
}
