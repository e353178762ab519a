/*
 * Builds a cash service receipt draft, either cash-in or cash-out, but only after confirming that
 * an opened shift exists. createSelsaBex runs checkShiftAndThen, which toggles loading around the
 * shift request. If an opened shift comes back, buildDraft's result is published on receiptEvents;
 * otherwise noShiftEvents fires, and request errors go to the inherited stateFlow. The profile
 * subscription started in init can unlock additionalServiceEvents. Each event flow is a StateFlow
 * filtered for non-null, so the latest event replays to every new collector until the matching
 * clear method resets it.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.tracking.AnalyticsHolder
import app.bundle.StringResources
import app.common.util.RequestErrorMapper
import app.di.profile.ObservableProfileUseCase
import app.logging.Logger
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.models.payment.PaymentItem
import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum
import com.fennerex.application.domain.models.receipt.PaymentContext
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.SelsaBexDraft
import com.fennerex.application.domain.models.receipt.SelsaBexType
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.domain.usecase.shift.GetActiveShiftUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The assisted type is fixed for the ViewModel's lifetime and decides both the payment sign and
 * the analytics event name.
 */
class SelsaBexViewModel @AssistedInject constructor(
    @Assisted
    val type: SelsaBexType,
    private val resourceManager: StringResources,
    private val getActiveShiftUseCase: GetActiveShiftUseCase,
    getProfileUseCase: ObservableProfileUseCase
) : CoroutineViewModel() {

    /**
     * This is a data class, so StateFlow conflation drops a new event equal to the one still held;
     * clearReceiptState must run between two identical receipts for both to be delivered.
     */
    data class ProcessSelsaBexEvent(
        val selsaBex: SelsaBexDraft
    )

    /**
     * Null until the profile grants the additional service, and filterNotNull hides it. It is
     * never cleared, so each view made again sees it.
     */
    private val additionalServiceState = MutableStateFlow<Unit?>(null)
    private val additionalServices = additionalServiceState.filterNotNull()

    /**
     * This holds the last built receipt until clearReceiptState, so a view that is created again
     * receives it once more.
     */
    private val receiptState = MutableStateFlow<ProcessSelsaBexEvent?>(null)
    private val receipts = receiptState.filterNotNull()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Unit always equals Unit, so a second missing-shift result is not re-emitted unless
     * clearNoShiftState ran in between.
     */
    private val noShiftState = MutableStateFlow<Unit?>(null)
    val noShiftEvents = noShiftState.filterNotNull()

    val receiptEvents get() = receipts
    val additionalServiceEvents get() = additionalServices

    init {
        // Only a true permission flag sets the state; a later false or null permission leaves an
        // already unlocked service visible.
        getProfileUseCase(
            scope = this,
            param = true,
            onError = { e, _ -> Logger.logWarningException(e) },
            onNext = { user ->
                if (user.permissions?.additionalSelsaBex == true) {
                    additionalServiceState.value = Unit
                }
            }
        )
    }

    /**
     * The caller's sign is discarded by abs and replaced by the type's sign: IN with -500 gives
     * 500, and OUT with 500 gives -500.
     */
    private fun buildDraft(
        amount: Long,
        additionalService: AdditionalSelsaBexEnum?
    ): SelsaBexDraft {
        // Cash-out receipts carry a negative amount, cash-in receipts a positive one
        val sign = when (type) {
            SelsaBexType.OUT -> {
                // Analytics fire once per built draft, which happens only after the shift check
                // has succeeded.
                Analytics.get(AnalyticsHolder).logEvent("service_out", null)
                -1
            }
            SelsaBexType.IN -> {
                Analytics.get(AnalyticsHolder).logEvent("service_in", null)
                1
            }
        }

        val draft = SelsaBexDraft(
            payment = PaymentItem(PaymentMethod.Cash, abs(amount) * sign).asReceiptPayment()
        )
        // The context is replaced only when a service was chosen; otherwise the draft keeps its
        // default context.
        return if (additionalService != null) {
            draft.copy(context = PaymentContext(additionalService))
        } else {
            draft
        }
    }

    /**
     * The action runs only when the shift is present and its status is OPENED. A null shift or any
     * other status emits the no-shift event instead. Loading is turned off in both handlers before
     * anything else runs.
     */
    private fun checkShiftAndThen(action: () -> Unit) {
        loadingState.value = true
        getActiveShiftUseCase.execute(
            scope = this,
            errorHandler = { e, response ->
                loadingState.value = false
                Logger.logWarning("An error occurred when trying to load active shift", e)
                stateFlow.value = RequestErrorMapper.toError(resourceManager, e, response)
            },
            successHandler = { maybeShift ->
                loadingState.value = false
                val shift = maybeShift.value

                if (shift?.status == ShiftStatus.OPENED) {
                    action()
                } else {
                    noShiftState.value = Unit
                }
            }
        )
    }

    fun clearNoShiftState() {
        noShiftState.value = null
    }

    fun clearReceiptState() {
        receiptState.value = null
    }

    /**
     * No amount check happens here, so zero produces a zero-amount cash payment once the shift
     * check passes.
     */
    fun createSelsaBex(
        amount: Long,
        additionalService: AdditionalSelsaBexEnum?
    ) {
        checkShiftAndThen {
            receiptState.value = ProcessSelsaBexEvent(
                selsaBex = buildDraft(amount, additionalService)
            )
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {

        fun create(type: SelsaBexType): SelsaBexViewModel

    }

    companion object {

        /**
         * The type is captured when the factory is created, so every ViewModel this factory makes
         * shares that type.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            type: SelsaBexType
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The requested modelClass is ignored and this always returns a
                    // SelsaBexViewModel, so it must only be used for that class.
                    return assistedFactory.create(type) as T
                }
            }
        }
    }
}
