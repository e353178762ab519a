/*
 * Inflates the shift onboarding layout as a static slide, using OnboardingShiftBinding under the
 * alias OnboardingFragmentShiftBinding.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.OnboardingShiftBinding as OnboardingFragmentShiftBinding

class OnboardingShiftFragment : Fragment() {
    private var ui: OnboardingFragmentShiftBinding by createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ui is assigned here first, so nothing may read it before onCreateView runs.
        ui = OnboardingFragmentShiftBinding.inflate(inflater, container, false)
        return ui.root
    }
}
