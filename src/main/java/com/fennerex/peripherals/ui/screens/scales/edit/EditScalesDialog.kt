/*
 * A bottom sheet that shows one Scales record taken from its arguments and lets the user test it,
 * make it the default, clear the default or delete it. The view model is built from that record
 * through an assisted factory, and the sheet draws it once when the view is created. It then
 * follows two view model streams: a loading flag that swaps the buttons for a loader, and events
 * where Idle asks the host callback to refresh its scan and closes the sheet, while ShowError
 * shows a message resource.
 */
package com.fennerex.peripherals.ui.screens.scales.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import app.menu.MenuItemListener
import app.widget2.setDebouncedClickListener
import com.fennerex.common.util.flow.collectWithLifecycle
import com.fennerex.dagger.BaseDaggerBottomSheetDialogFragmentWithCallback
import com.fennerex.peripherals.databinding.DialogScalesEditBinding
import com.fennerex.peripherals.domain.models.Scales
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialog
import app.fragment.createBinding
import javax.inject.Inject

class EditScalesDialog : BaseDaggerBottomSheetDialogFragmentWithCallback<MenuItemListener>() {
    
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var assistedFactory: EditScalesViewModel.AssistedFactory
    
    /**
     * The argument is read on first access of viewModel, and a missing "scales" entry throws
     * there, so the dialog has to be built through newInstance.
     */
    private val viewModel: EditScalesViewModel by viewModels(
        factoryProducer = {
            EditScalesViewModel.provideFactory(
                assistedFactory,
                arguments?.getParcelableCompat("scales", Scales::class.java)!!,
            )
        }
    )
    
    private var ui by createBinding<DialogScalesEditBinding>()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        ui = DialogScalesEditBinding.inflate(inflater, container, false)
        return ui.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // Drawn only once from the view model's record; after an action reaches Idle the sheet
        // closes rather than redrawing.
        showScales(viewModel.scales)
        initListeners()
    }
    
    private fun initListeners() {
        collectWithLifecycle(viewModel.loading) { isLoading ->
            ui.loader.isVisible = isLoading
            ui.buttonsWrapper.isVisible = !isLoading
            // Toggling the loader and buttons changes the content height, so the sheet is resized
            // after each change.
            resizeBottomSheet()
        }
        
        collectWithLifecycle(viewModel.events) { state ->
            when (state) {
                // Idle means the set of scales or the default may have changed, so the host
                // refreshes before this sheet goes away.
                EditScalesState.Idle.instance -> {
                    callback.onScanRefresh()
                    dismiss()
                }
                
                is EditScalesState.ShowError -> showErrorResource(state.messageRes)
            }
        }
    }
    
    private fun showScales(scales: Scales) {
        ui.nameText.text = scales.name
        ui.typeText.setText(scales.type.readableName)
        // useAsDefault picks one of the two favorite buttons: true shows the selected icon and the
        // reset button and hides the favorite button.
        ui.selectedIcon.isVisible = scales.useAsDefault
        ui.favoriteButton.isVisible = !scales.useAsDefault
        ui.resetFavoriteButton.isVisible = scales.useAsDefault
    }
    
    private fun setupButtons() {
        ui.testButton.setDebouncedClickListener { showWeightDialog() }
        ui.favoriteButton.setDebouncedClickListener { viewModel.setAsDefault() }
        ui.resetFavoriteButton.setDebouncedClickListener { viewModel.resetDefault() }
        ui.deleteButton.setDebouncedClickListener { viewModel.delete() }
    }
    
    private fun showWeightDialog() {
        // Shown through the activity's fragment manager because this sheet dismisses itself right
        // after and would take any child fragments with it.
        WeightDialog.newInstance(
            scales = viewModel.scales,
            allowScalesChange = false,
        ).showAllowingStateLost(requireActivity().supportFragmentManager)
        dismiss()
    }
    
    companion object {
        
        fun newInstance(scales: Scales): EditScalesDialog =
            EditScalesDialog().also {
                it.arguments = Bundle().apply {
                    // The key must match the one the view model factory reads.
                    putParcelable("scales", scales)
                }
            }
    }
}
