/*
 * Inflates the receipts onboarding layout as a static slide. The generated
 * ReceiptsOnboardingBinding is used under the alias OnboardingFragmentReceiptsBinding.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.ReceiptsOnboardingBinding as OnboardingFragmentReceiptsBinding

class OnboardingReceiptsFragment : Fragment() {
    private var ui: OnboardingFragmentReceiptsBinding by createBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in ui so its root can be returned as the fragment's view.
        ui = OnboardingFragmentReceiptsBinding.inflate(inflater, container, false)
        return ui.root
    }
}
