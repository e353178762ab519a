/*
 * Inflates the product onboarding layout and shows it as one slide, with no behaviour beyond the
 * views themselves.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.OnboardingFragmentProductBinding

class OnboardingProductFragment : Fragment() {
    private var ui: OnboardingFragmentProductBinding by createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ui = OnboardingFragmentProductBinding.inflate(inflater, container, false)
        return ui.root
    }
}
