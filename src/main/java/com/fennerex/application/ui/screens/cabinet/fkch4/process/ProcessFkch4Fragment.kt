/*
 * Runs a payment-processing screen for an amount taken from navigation arguments. The amount is
 * shown, and processing starts only on the first creation of the view. While the view is at least
 * STARTED, the fragment watches two view-model flows. A receipt opens the receipt screen and
 * closes this one; an error is shown and then cleared. A back-press callback is attached only
 * while the fragment is resumed.
 */
package com.fennerex.application.ui.screens.cabinet.fkch4.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProcessFragmentBinding as FragmentProcessFkch4Binding
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.screens.cabinet.receipts.display.single.DisplaySingleReceiptActivity
import com.fennerex.dagger.BaseDaggerFragment
import app.cabinet.fkch4.ProcessFkch4FragmentArgs
import app.fragment.createBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.`in`.checkbox.R

internal class ProcessFkch4Fragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private var binding: FragmentProcessFkch4Binding by createBinding()

    private val navArgsLazy by navArgs<ProcessFkch4FragmentArgs>()

    private val viewModel: ProcessFkch4ViewModel by viewModels { viewModelsFactory }

    /**
     * Enabled from construction, so while registered it consumes every system back press. It
     * finishes the host activity only when viewModel.processing is true; otherwise the press is
     * swallowed with no effect.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.processing) activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProcessFkch4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Detaching on pause and reattaching on resume limits back interception to the time this
        // fragment is resumed.
        backPressCallback.remove()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initListeners()
        // A null bundle means first creation. After a configuration change the retained view model
        // is not asked to process the same amount again.
        if (savedInstanceState == null) viewModel.process(navArgsLazy.amount)
    }

    private fun setupViews() {
        binding.toolbar.toolbarTitle.setText(R.string.fkch4_title)
        binding.sumText.showCoins(navArgsLazy.amount)
    }

    private fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launch(CoroutineName(ProcessFkch4ViewModel.name)) {
            // Both collectors are cancelled when the view drops below STARTED and launched anew
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    receiptFlow.onEach { state ->
                        openReceipt(state.receipt)
                        clear()
                    }.launchIn(this@repeatOnLifecycle)
                    nonNullFlow.onEach { error ->
                        showError(error)
                        clearValue()
                    }.launchIn(this@repeatOnLifecycle)
                }
            }
        }
    }

    private fun openReceipt(receipt: Receipt) {
        startActivity(
            DisplaySingleReceiptActivity.createIntent(
                requireContext(),
                receipt,
                DisplaySingleReceiptActivity.Configuration(
                    forceClose = true
                )
            )
        )
        // The host activity finishes right after the receipt screen is launched, so this screen is
        // not returned to from it.
        requireActivity().finish()
    }
}
