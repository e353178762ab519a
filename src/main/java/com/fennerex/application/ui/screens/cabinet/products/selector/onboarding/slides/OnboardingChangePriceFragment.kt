/*
 * Shows one fixed onboarding slide. It inflates the binding imported under an alias, keeps it in
 * the delegated property and returns its root view.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.OnboardingChangePriceBinding as FragmentOnboardingChangePriceBinding
import com.fennerex.application.ui.screens.base.BaseFragment

import app.fragment.createBinding

class OnboardingChangePriceFragment : BaseFragment() {

    private var ui: FragmentOnboardingChangePriceBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before ui.root is read, so the delegated property already holds
        // a value when the root is returned.
        ui = FragmentOnboardingChangePriceBinding.inflate(inflater, container, false)
        return ui.root
    }
}
