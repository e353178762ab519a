package com.fennerex.application.ui.screens.cabinet.fkch4.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.CreateFragmentBinding
import ua.`in`.checkbox.R

/**
 * The first step of the FKCh-4 issuance graph (nav_fkch4): the amount of cash to hand out, which
 * the process step then issues.
 */
class CreateFkch4Fragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateFragmentBinding.inflate(inflater, container, false)
        binding.toolbarLayout.toolbar.setTitle(R.string.fkch4_title)
        binding.processButton.setOnClickListener {
            findNavController().navigate(CreateFkch4Directions.actionToProcessFkch4(binding.priceEditText.valueAsCoins))
        }
        return binding.root
    }
}
