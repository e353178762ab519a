package com.fennerex.application.ui.screens.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.DialogManager
import app.errors.ui.ErrorPresenter
import ua.`in`.checkbox.R.string as StringResources
import app.rx.subscriber.CallbackSubscriber
import context.ContextExtensionsKt.findRootView
import io.reactivex.android.schedulers.AndroidSchedulers
import permissions.PermissionRequester
import error.ErrorMessage
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    protected val disposables: DialogManager
        get() = _disposables

    /**
     * Each onCreate call replaces this manager, so onDestroyView dismisses only the dialogs
     * registered since the latest onCreate.
     */
    private var _disposables = DialogManager()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _disposables = DialogManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _disposables.dismissAll()
    }

    protected fun showError(errorData: ErrorMessage) {

        // Context is null when the fragment is detached; the error is then dropped instead of
        // requireContext throwing.
        context?.let { findRootView(it) }?.let {
            ErrorPresenter.INSTANCE.show(errorData, requireContext(), it, _disposables)
        }
    }

    /**
     * Unlike showError and showSnackbar, this throws through requireContext when the fragment is
     * not attached.
     */
    protected fun showToast(message: String) = ErrorPresenter.INSTANCE.showToast(message, requireContext())

    protected fun showToast(resId: Int) = ErrorPresenter.INSTANCE.showToastFromResource(resId, requireContext())

    protected fun showSnackbar(errorMessage: String) {
        context?.let { findRootView(it) }?.let {
            ErrorPresenter.INSTANCE.showSnackbar(errorMessage, null, it)
        }
    }

    protected fun showSnackbar(resId: Int) {
        context?.let { findRootView(it) }?.let {
            ErrorPresenter.INSTANCE.showSnackbarFromResource(resId, null, it)
        }
    }

    protected fun setToolbarTitleRes(toolbar: Toolbar, @StringRes resId: Int) {
        setToolbarTitle(toolbar, getString(resId))
    }

    protected fun setToolbarTitle(toolbar: Toolbar, title: String?) {
        setToolbarTitleAndSubtitle(toolbar, title, null)
    }

    protected fun setToolbarTitleAndSubtitle(toolbar: Toolbar, title: String?, subtitle: String?) {
        toolbar.title = title
        toolbar.subtitle = subtitle
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(true)
    }

    protected fun requestPermissions(
        grantedRunnable: Runnable?,
        deniedRunnable: Runnable?,
        vararg permissions: String
    ) {
        PermissionRequester(requireActivity())
            .request(*permissions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PermissionSubscriber(
                granted = grantedRunnable,
                fragment = this,
                denied = deniedRunnable
            ))
    }

    private class PermissionSubscriber(
        private val granted: Runnable?,
        private val fragment: BaseFragment,
        private val denied: Runnable?
    ) : CallbackSubscriber<Any>() {
        override fun onNext(data: Any) {
            // The permission stream must emit Boolean values; any other payload makes this cast
            // throw.
            handleResult(data as Boolean)
        }

        /**
         * A null callback falls back to a toast with the matching granted or denied text.
         */
        fun handleResult(result: Boolean) {
            if (result) {
                if (granted != null) {
                    granted.run()
                } else {
                    fragment.showToast(StringResources.permissionGranted)
                }
            } else {
                if (denied != null) {
                    denied.run()
                } else {
                    fragment.showToast(StringResources.permissionDenied)
                }
            }
        }
    }

    protected fun startActivityWithoutAnimation(intent: Intent) {
        activity?.let {
            it.startActivity(intent)
            // Zero for both animation resources suppresses the transition for this start only.
            it.overridePendingTransition(0, 0)
        }
    }

    // Collects the latest values of this flow in a new coroutine of the given scope.
    protected suspend fun <T> Flow<T>.collectFlow(
        coroutineScope: CoroutineScope,
        block: suspend (value: T) -> Unit
    ) {
        // This returns as soon as the coroutine is launched. collectLatest cancels an unfinished
        // block when a newer value arrives.
        coroutineScope.launch { this@collectFlow.collectLatest(block) }
    }

    // Runs the block each time the view lifecycle reaches STARTED.
    protected fun launchWhenStarted(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val that = this
        // viewLifecycleOwner throws outside the view's lifetime, so call this only while the view
        // exists. The job ends when the view is destroyed, and the block is cancelled on stop and
        // rerun from the start on each start.
        return with(that.viewLifecycleOwner) {
            lifecycleScope.launch(
                context + CoroutineName(that.className()),
                block = { that.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
            )
        }
    }

    /** Runs the block each time the view lifecycle reaches STARTED; see [collectOnStarted]. */
    protected fun inScope(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    /**
     * Collects the latest values of this flow in a child coroutine of the calling coroutine, so
     * inside [inScope] the collection stops on stop and restarts on start.
     */
    protected suspend fun <T> Flow<T>.collectOnStarted(block: suspend (value: T) -> Unit) {
        CoroutineScope(currentCoroutineContext()).launch { this@collectOnStarted.collectLatest(block) }
    }

    /** The forms of [launchWhenStarted] some screens call. */
    protected fun launchScoped(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    protected fun launchCollection(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    protected fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    protected fun launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    protected fun launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    protected fun launchCollecting(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    /** The form of [collectFlow] some screens call. */
    protected suspend fun <T> Flow<T>.collectFrom(coroutineScope: CoroutineScope, block: suspend (value: T) -> Unit) =
        collectFlow(coroutineScope, block)

    /** The form of [showError] some screens call. */
    protected fun handleError(error: ErrorMessage) = showError(error)

    /** Shows the error's message as a toast; see [showToast]. */
    protected fun showToastError(error: ErrorMessage) = showToast(error.message)

    /** The non-receiver form of [collectFlow]. */
    @JvmName("collectFlowOf")
    protected suspend fun <T> collectFlow(flow: Flow<T>, coroutineScope: CoroutineScope, block: suspend (value: T) -> Unit) =
        flow.collectFlow(coroutineScope, block)

    /** The form of [showError] the payment type screen collects errors with. */
    protected fun showErrorMessage(error: ErrorMessage) = showError(error)

    /** Shows an error text as a snackbar, like [showSnackbar]; the text form of [showErrorMessage]. */
    protected fun showErrorMessage(message: String) = showSnackbar(message)

    /** The form of [launchWhenStarted] the barcode scanner screen calls. */
    protected fun runInScope(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    /** The form of [requestPermissions] with Kotlin callbacks, called with named arguments. */
    protected fun requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) =
        requestPermissions(Runnable(onGranted), Runnable(onDenied), *permissions)

    /** The form of [launchWhenStarted] the product creation screen calls. */
    protected fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    /** The scope-less form of [collectFlow]: collects in a child of the calling coroutine, like [collectOnStarted]. */
    protected suspend fun <T> Flow<T>.collectFlow(block: suspend (value: T) -> Unit) = collectOnStarted(block)

    /** Runs [block] in the view's lifecycle scope, so it is cancelled when the view is destroyed. */
    protected fun launchInViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    /** The form of [collectFlow] the product selector calls. */
    protected suspend fun <T> Flow<T>.collectIn(coroutineScope: CoroutineScope, block: suspend (value: T) -> Unit) =
        collectFlow(coroutineScope, block)

    /** The form of [launchWhenStarted] the sell receipt screen calls. */
    protected fun launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block = block)

    /** The non-receiver form of [collectFlow] the sell receipt screen calls. */
    protected fun <T> collectHookedLifecycleScoped(flow: Flow<T>, coroutineScope: CoroutineScope, block: suspend (value: T) -> Unit) {
        coroutineScope.launch { flow.collectLatest(block) }
    }

    /** The dialogs of this screen under the name some screens use (see [disposables]). */
    protected val dialogManager: DialogManager get() = disposables

    /** Shows a minor error (a string resource) in a snackbar; see [showSnackbar]. */
    protected fun showMinorError(resId: Int) = showSnackbar(resId)

    /** Shows a message in a snackbar; see [showSnackbar]. */
    protected fun showMessage(message: String) = showSnackbar(message)

    private fun className() = this.javaClass.name
}
