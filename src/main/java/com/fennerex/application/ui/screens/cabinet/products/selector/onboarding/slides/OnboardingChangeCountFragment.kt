/*
 * Shows one fixed onboarding slide: onCreateView inflates the generated view binding, stores it in
 * the delegated property and returns its root view.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.onboarding.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.FragmentOnboardingChangeCountBinding
import com.fennerex.application.ui.screens.base.BaseFragment

import app.fragment.createBinding

class OnboardingChangeCountFragment : BaseFragment() {

    private var ui: FragmentOnboardingChangeCountBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would fail.
        ui = FragmentOnboardingChangeCountBinding.inflate(inflater, container, false)
        return ui.root
    }
}
