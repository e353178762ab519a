/*
 * Holds the editable state of the additional payment info screen. The constructor copies the phone
 * number, note and SMS flag from the model into an ObservableFormState, and the emails into a
 * StateFlow that the screen collects. addEmail and removeEmail replace that list. providersFactory
 * wraps an injected Factory so ViewModelProvider can build the view model with a given model.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.additional

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation.CoroutineViewModel
import app.ui.payment.ObservableFormState
import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PaymentAdditionalInfoViewModel(
    private val infoModel: PaymentAdditionalInfoModel,
) : CoroutineViewModel() {
    private val fields = ObservableFormState()
    private val mutableEmails = MutableStateFlow<List<String>>(emptyList())
    val emails: StateFlow<List<String>> = mutableEmails.asStateFlow()

    init {
        // The model is read only here; after this, only the flow and the form fields change.
        mutableEmails.value = infoModel.emails
        fields.isVisible.set(infoModel.canSendSms)
        fields.title.set(infoModel.phoneNumber)
        fields.hint.set(infoModel.note)
    }

    fun getFields(): ObservableFormState {
        return fields
    }

    fun addEmail(email: String) {
        // update swaps in a new list, so collectors get a fresh value; duplicate addresses are
        // kept.
        mutableEmails.update { emails -> emails + email }
    }

    fun removeEmail(index: Int) {
        val current = emails.value

        // An index out of range is ignored, e.g. removeEmail(2) on a two-item list changes
        // nothing.
        if (index < 0 || index >= current.size) {
            return
        }

        mutableEmails.update { emails -> emails.toMutableList().apply { removeAt(index) } }
    }

    interface Factory {
        fun create(model: PaymentAdditionalInfoModel): PaymentAdditionalInfoViewModel
    }

    companion object {
        fun providersFactory(
            assistedFactory: Factory, infoModel: PaymentAdditionalInfoModel
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(infoModel) as T
            }
        }
    }
}
