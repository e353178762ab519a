/*
 * Shows cash register details and sends both buttons to a closed-shift check in the view model.
 * The view model's flows then drive a progress dialog, error display and navigation to the
 * register list. A register picked on that list comes back as a fragment result, and its id is
 * passed to the view model. Collection runs only while the view is at least STARTED. Error and
 * shift events are cleared right after they are handled.
 */
package com.fennerex.application.ui.screens.cabinet.settings.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.fragment.createBinding
import app.ui.binding.FragmentCashRegisterInfoBinding
import com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListFragment.Companion.getCashRegisterId
import com.fennerex.dagger.BaseDaggerToolbarFragment
import app.ui.dialog.MessageDialog
import cashregister.info.CashRegisterInfoFragmentDirections
import ui.dialog.DialogHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.`in`.checkbox.R

internal class CashRegisterInfoFragment : BaseDaggerToolbarFragment() {
    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private var ui: FragmentCashRegisterInfoBinding by createBinding()

    private val viewModel: CashRegisterInfoViewModel by viewModels(
        factoryProducer = { viewModelsFactory }
    )

    /**
     * Built on the first loading event and handed to disposables along with the fragment's other
     * dialogs.
     */
    private val progressDialog: MessageDialog by lazy {
        DialogHelper.createProgressDialogFromResources(
            requireContext(),
            R.string.common_label_wait,
            R.string.common_label_operation_loading,
        ).also {
            disposables.addDialogs(it)
        }
    }

    /* ---------------------------------------------------------------------------------------------
     *  Lifecycle
     * -------------------------------------------------------------------------------------------*/

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        ui = FragmentCashRegisterInfoBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    /* ---------------------------------------------------------------------------------------------
     * Views
     * -------------------------------------------------------------------------------------------*/

    private fun initViews() {
        toolbar.title = getString(R.string.cash_register_info_title)

        // The layout binds directly to the view model's view state.
        ui.setViewState(viewModel.viewState)
        ui.secondText.setOnClickListener(::onPrimaryButtonClick)
        ui.button.setOnClickListener(::onSecondaryButtonClick)

        // Tied to the view lifecycle, so results arrive only while the view exists. The key must
        // match the one the list screen sets.
        parentFragmentManager.setFragmentResultListener(
            "RESULT_KEY_CASH_REGISTER_SELECTED",
            viewLifecycleOwner,
            ::onCashRegisterSelected
        )
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(CoroutineName("Observe ${CashRegisterInfoViewModel.className}")) {
            // Cancels all three collectors when the view drops below STARTED and restarts them
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading
                    .onEach { isLoading ->
                        when {
                            isLoading -> progressDialog.show()
                            else -> progressDialog.dismiss()
                        }
                    }
                    .launchIn(this)

                viewModel.nonNullFlow
                    .onEach { error ->
                        showError(error)
                        // The error is cleared as soon as it is shown, so each error is handled
                        // once.
                        viewModel.clearValue()
                    }
                    .launchIn(this)

                viewModel.shiftClosedFlow
                    .onEach {
                        navigateToSelection()
                        // The shift state is reset after navigating, so one closed-shift signal
                        // leads to only one navigation.
                        viewModel.clearShiftState()
                    }
                    .launchIn(this)
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        // The result arrives later through shiftClosedFlow, not from this call.
        viewModel.checkShiftClosed()
    }

    private fun onSecondaryButtonClick(view: View) {
        // Does the same as the primary button.
        viewModel.checkShiftClosed()
    }


    private fun onCashRegisterSelected(requestKey: String, bundle: Bundle) {
        // If the result bundle has no id, the selection is ignored.
        val splunkID = bundle.getCashRegisterId()
            ?: return

        viewModel.updateLicenseKey(splunkID)
    }

    private fun navigateToSelection() {
        // The list screen's choice comes back through the fragment result listener registered in
        // initViews.
        findNavController().navigate(CashRegisterInfoFragmentDirections.actionToCashRegisterList())
    }
}
