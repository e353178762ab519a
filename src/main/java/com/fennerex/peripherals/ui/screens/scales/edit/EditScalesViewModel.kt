package com.fennerex.peripherals.ui.screens.scales.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import com.fennerex.peripherals.domain.models.Scales
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase
import com.fennerex.peripherals.domain.usecases.RemoveScalesUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.`in`.checkbox.R.string as StringRes

/**
 * The actions of the edit-scales sheet on one scales: make them the default, drop the default, or
 * delete them. Each action shows the loader while it runs; when it is done, Idle tells the sheet to
 * refresh the device list and close, and a failure is reported as ShowError.
 */
class EditScalesViewModel(
    val scales: Scales,
    private val defaultScalesUseCase: DefaultScalesUseCase,
    private val removeScalesUseCase: RemoveScalesUseCase,
) : ViewModel() {

    /** Builds the view model for the scales the sheet was opened with. */
    interface AssistedFactory {
        fun createViewModel(scales: Scales): EditScalesViewModel
    }

    private val loadingState = MutableStateFlow(false)

    private val eventChannel = Channel<EditScalesState>()

    val loading: StateFlow<Boolean> get() = loadingState.asStateFlow()

    val events: Flow<EditScalesState> get() = eventChannel.receiveAsFlow()

    fun setAsDefault() = runAction("set the scales as default") {
        defaultScalesUseCase.setScalesAsDefault(scales.id)
    }

    fun resetDefault() = runAction("reset the default scales") {
        defaultScalesUseCase.resetDefaultScales()
    }

    fun delete() = runAction("delete the scales") {
        removeScalesUseCase(scales.id)
    }

    private fun runAction(description: String, action: suspend () -> Unit) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                action()
                eventChannel.send(EditScalesState.Idle.instance)
            } catch (exception: Exception) {
                Logger.logWarning("An error occurred when trying to $description", exception)
                eventChannel.send(EditScalesState.ShowError(StringRes.error_unexpected))
            } finally {
                loadingState.value = false
            }
        }
    }

    companion object {
        /** A factory that always builds the view model for these scales through the assisted factory. */
        fun provideFactory(assistedFactory: AssistedFactory, scales: Scales): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.createViewModel(scales) as T
            }
    }
}
