/*
 * Inflates the sell onboarding layout as a static slide, using OnboardingSellBinding under the
 * alias OnboardingFragmentSellBinding.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.OnboardingSellBinding as OnboardingFragmentSellBinding

class OnboardingSellFragment : Fragment() {
    private var ui: OnboardingFragmentSellBinding by createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with attachToRoot false leaves adding the root view to the fragment manager.
        ui = OnboardingFragmentSellBinding.inflate(inflater, container, false)
        return ui.root
    }
}
