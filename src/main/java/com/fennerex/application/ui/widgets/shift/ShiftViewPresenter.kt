/*
 * Shows the currently active shift in a widget view and keeps it updated while the shift is still
 * running. When the widget becomes visible, the presenter shows any cached result at once or shows
 * a loading state, and then asks for the active shift. If that shift is missing or terminated,
 * loading stops and the offline "shift opened" dialog may appear. Otherwise the presenter switches
 * to polling that shift by id until it terminates. The fields shiftResult and openedPromptShown
 * carry state between these callbacks, and the polling chain is held in its own disposable set so
 * it can be replaced or cleared on its own.
 */
package com.fennerex.application.ui.widgets.shift

import app.bundle.DateUtils
import app.bundle.StringResources
import app.common.util.RequestErrorMapper
import app.logging.Logger
import app.view.BasePresenter
import app.shift.ShiftView2
import io.reactivex.disposables.Disposable
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.ShiftDataManager
import com.fennerex.application.domain.models.shift.Shift
import com.fennerex.application.domain.models.shift.ShiftStatus
import com.fennerex.application.exceptions.NoConnectivityException
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.common.rx.keepSubscriptionStatusInSingle
import error.ValueHolder
import app.network.RequestObserver
import app.common.util.ResponseCallback
import io.reactivex.disposables.CompositeDisposable
import app.common.util.SchedulersProvider
import com.fennerex.common.rx.SubscriptionStatusKeeper
import java.util.concurrent.TimeUnit

class ShiftViewPresenter(
        private val shiftDataManager: ShiftDataManager,
        private val schedulersProvider: SchedulersProvider,
        private val configurationDataManager: ConfigurationDataManager,
        private val resourceManager: StringResources
) : BasePresenter<ShiftView2>() {

    /**
     * Null until the first successful load; afterwards holds the last loaded shift, which may
     * itself be null.
     */
    private var shiftResult: ValueHolder<Shift?>? = null
    /**
     * Ensures the shift-open dialog appears once per shift; it is reset on CLOSED, when polling
     * starts, and on destroy.
     */
    private var openedPromptShown = false
    private val subscriptions = SubscriptionStatusKeeper()
    private val updateSubscriptions = CompositeDisposable()

    private fun loadActiveShift() {
        // Skips the request when the keeper reports it cannot subscribe; the same keeper is
        // attached to the chain just below.
        if (subscriptions.canSubscribe()) {
            shiftDataManager.getActiveShift()
                    .keepSubscriptionStatusInSingle(subscriptions)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(object : ResponseCallback<ValueHolder<Shift?>, ErrorResponse>() {
                        override fun onSubscribe(disposable: Disposable) {
                            disposables.add(disposable)
                        }

                        override fun onSuccess(shiftResult: ValueHolder<Shift?>) {
                            this@ShiftViewPresenter.shiftResult = shiftResult
                            refreshView()
                            val shift: Shift? = shiftResult.value
                            // For example, a shift whose status is not terminated goes to polling,
                            // while no active shift stops the spinner here.
                            if (shift == null || shift.status.terminated) {
                                runOnView { view ->
                                    view.setLoading(false)
                                    // The dialog needs all four conditions: offline mode, an
                                    // OPENED status, an opening date other than today, and no
                                    // earlier prompt.
                                    if (configurationDataManager.isOfflineMode &&
                                            shift?.status == ShiftStatus.OPENED &&
                                            !DateUtils.isToday(shift.openedAt) &&
                                            !openedPromptShown) {
                                        view.showShiftOpenDialog()
                                        openedPromptShown = true
                                    }

                                    // Clearing the flag here lets a later opened shift trigger the
                                    // dialog again.
                                    if (shift?.status == ShiftStatus.CLOSED) {
                                        openedPromptShown = false
                                    }
                                }
                            } else {
                                updateShiftStatusUntilTerminated(shift.id)
                            }
                        }

                        override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
                            // Connectivity failures are neither logged nor shown, and the loading
                            // state is left as it was.
                            if (e.cause !is NoConnectivityException) {
                                Logger.logWarning("An error occurred when trying to load active shift", e)
                                val error = RequestErrorMapper.toError(resourceManager, e, errorResponse)
                                runOnView { view -> view.showError(error.message) }
                            }
                        }

                    })
        }
    }

    val shift: Shift?
        get() = shiftResult?.value

    /**
     * A visible widget with a cached result redraws at once; any other case shows loading. A fresh
     * load starts either way.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible && shiftResult != null) {
            refreshView()
        } else {
            runOnView { view -> view.setLoading(true) }
        }

        loadActiveShift()
    }

    override fun onDestroy() {
        openedPromptShown = false
        // Stops any polling chain before the base presenter tears down.
        updateSubscriptions.clear()
        super.onDestroy()
    }

    private fun refreshView() {
        runOnView { view -> view.showShift(shift) }
    }

    /**
     * Clearing first replaces any earlier polling chain, so responses from a previous id stop
     * reaching the view.
     */
    private fun updateShiftStatusUntilTerminated(id: String) {
        openedPromptShown = false
        updateSubscriptions.clear()

        runOnView { view -> view.setLoading(true) }

        // Requests the shift again with a 3 second interval until its status is terminated
        shiftDataManager.getShift(id)
                .toObservable()
                .repeatWhen { it.delay(3L, TimeUnit.SECONDS) }
                .takeUntil { it.status.terminated }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(object : RequestObserver<Shift, ErrorResponse>() {
                    override fun onSubscribe(disposable: Disposable) {
                        updateSubscriptions.add(disposable)
                    }

                    // Wrapping the shift in a ValueHolder makes the shift getter return the newest
                    // polled value.
                    override fun onNext(shift: Shift) {
                        this@ShiftViewPresenter.shiftResult = ValueHolder(shift)
                        refreshView()

                        if (shift.status.terminated) {
                            runOnView { view -> view.setLoading(false) }
                        }
                    }

                    // An error ends the Rx chain, because repeatWhen resubscribes only on
                    // completion, so polling stops after the message is shown.
                    override fun onError(e: RequestException, errorResponse: ErrorResponse?) {
                        Logger.logWarning("An error occurred when trying to load shift $id", e)
                        val error = RequestErrorMapper.toError(resourceManager, e, errorResponse)
                        runOnView { view -> view.showError(error.message) }
                    }

                })
    }

}
