/*
 * Gives activities shared helpers for lifecycle-bound coroutines, toolbar setup, permission
 * requests and showing errors, snackbars and toasts. Per-activity state lives in a private Bundle
 * that BundleStateOwner's helper restores in onCreate and writes in onSaveInstanceState. Dialogs
 * opened through ErrorPresenter are tracked in a DialogManager and dismissed in onDestroy. Most
 * launch and collect methods are aliases that delegate to launchWhenStarted or collectOnView.
 */
package com.fennerex.application.ui.screens.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import context.ContextExtensionsKt.findRootView
import app.dialogs.DialogManager
import error.ErrorMessage
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import app.errors.ui.ErrorPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.BundleStateOwner
import app.state.BundleStateProperty
import ua.`in`.checkbox.R.string as StringResources
import app.rx.subscriber.CallbackSubscriber

abstract class BaseActivity : AppCompatActivity(), BundleStateOwner {

    /**
     * Passed to ErrorPresenter when it shows an error, so every dialog it opens can be dismissed
     * together when the activity is destroyed.
     */
    private val disposables = DialogManager()

    private val extras = Bundle()
    /**
     * Stored in extras with a default of 0, so the count is saved and restored with the rest of
     * the bundle state and survives activity recreation.
     */
    private var onStartCalledTimes by BundleStateProperty.DefaultBundleStateProperty(extras, 0)

    private val activityName: String
        get() = javaClass.name

    protected fun launchWhenStarted(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The coroutine is named after the concrete class. repeatOnLifecycle runs the block each
        // time the activity reaches STARTED and cancels it when the activity falls below that
        // state.
        return lifecycleScope.launch(context + CoroutineName(activityName)) {
            repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    protected suspend fun <T> collectFlow(
        flow: Flow<T>,
        scope: CoroutineScope,
        block: suspend (value: T) -> Unit
    ) {
        // Returns as soon as collection is launched in the given scope. collectLatest cancels a
        // handler that is still running when a newer value arrives.
        scope.launch { flow.collectLatest(block) }
    }

    /** The form of [launchWhenStarted] some screens call. */
    protected fun launchScoped(block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(block = block)

    /** Another name of [launchWhenStarted] some screens call. */
    protected fun launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(block = block)

    /**
     * Another alias of launchWhenStarted with the default empty context.
     */
    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(block = block)

    /** The receiver form of [collectFlow] under its own name. */
    protected fun <T> Flow<T>.collectFlow(scope: CoroutineScope, block: suspend (value: T) -> Unit) =
        collectOnView(scope, block)

    /** The receiver form of [collectFlow] some screens call. */
    protected fun <T> Flow<T>.collectOnView(scope: CoroutineScope, block: suspend (value: T) -> Unit) {
        // Same as collectFlow: collection runs in the given scope and only the latest value's
        // handler runs to completion.
        scope.launch { collectLatest(block) }
    }

    /** The receiver form of [collectFlow] the payment receipt screen calls. */
    protected fun <T> Flow<T>.collectLatestOnViewCreated(scope: CoroutineScope, block: suspend (value: T) -> Unit) =
        collectOnView(scope, block)

    /** The form of [launchWhenStarted] the service receipt processing screen calls. */
    protected fun withAttachedLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        launchWhenStarted(block = block)

    /** The non-receiver form of [collectOnView] with the handler named [action]. */
    protected fun <T> launchAndCollectIn(flow: Flow<T>, scope: CoroutineScope, action: (value: T) -> Unit) =
        flow.collectOnView(scope) { action(it) }

    /**
     * Passes a null subtitle, which clears any subtitle set earlier.
     */
    protected fun configureToolbar(toolbar: Toolbar, title: String?) {
        configureToolbarWithSubtitle(toolbar, title, null)
    }

    protected fun configureToolbarWithSubtitle(
        toolbar: Toolbar,
        title: String?,
        subtitle: String?
    ) {
        toolbar.title = title
        toolbar.subtitle = subtitle
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        // Shows the up arrow. Its press arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State is restored before super.onCreate, so bundle-backed properties already hold their
        // saved values by the time the superclass and subclass creation code runs.
        BundleStateOwner.StateHelper.restoreState(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dismissAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button just finishes the activity rather than navigating to a parent. The item is
        // still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Results are observed on the main thread because the callbacks and fallback toasts touch the
     * UI.
     */
    protected fun requestPermissions(granted: Runnable?, denied: Runnable?, vararg permissions: String) {
        PermissionRequester(this)
            .request(*permissions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PermissionObserver(granted, this, denied))
    }

    /**
     * This is the bundle StateHelper copies to and from the system's saved-instance bundle.
     */
    override fun getStateBundle() = extras

    override fun onSaveInstanceState(outState: Bundle) {
        // Bundle-backed properties are written into outState before the superclass saves its own
        // state.
        BundleStateOwner.StateHelper.saveState(this, outState)
        super.onSaveInstanceState(outState)
    }

    protected fun startActivityWithoutAnimation(intent: Intent) {
        startActivity(intent)
        // Passing 0 for both the enter and exit animations makes the switch instant.
        overridePendingTransition(0, 0)
    }

    protected fun showErrorData(errorData: ErrorMessage) {
        // If no root view is found, nothing is shown.
        val rootView = findRootView(this) ?: return
        ErrorPresenter.INSTANCE.show(errorData, this, rootView, disposables)
    }

    protected fun showSnackbarRes(res: Int) {
        findRootView(this)?.let { rootView ->
            ErrorPresenter.INSTANCE.showSnackbarFromResource(res, null, rootView)
        }
    }

    protected fun showToast(message: String) {
        ErrorPresenter.INSTANCE.showToast(message, this)
    }

    protected fun showToastRes(textRes: Int) {
        ErrorPresenter.INSTANCE.showToastFromResource(textRes, this)
    }

    protected fun showErrorSnackbar(errorMessage: String) {
        findRootView(this)?.let { rootView ->
            ErrorPresenter.INSTANCE.showSnackbar(errorMessage, null, rootView)
        }
    }

    protected fun getDisposables(): DialogManager = disposables

    /**
     * Each start, including a restart after stop, adds one to the saved counter.
     */
    override fun onStart() {
        super.onStart()
        onStartCalledTimes++
    }

    /**
     * Converts each emitted permission result into a call to the matching Runnable, or a toast
     * when that Runnable is null.
     */
    class PermissionObserver(
        private val granted: Runnable?,
        private val activity: BaseActivity,
        private val denied: Runnable?
    ) : CallbackSubscriber<Any>() {
        // Without a callback for the result, a toast is shown instead
        fun onPermissionResult(permissionResult: Boolean) {
            if (permissionResult) {
                granted?.run() ?: activity.showToastRes(StringResources.permissionGranted)
            } else {
                denied?.run() ?: activity.showToastRes(StringResources.permissionDenied)
            }
        }

        override fun onNext(o: Any) {
            // Each emitted item is cast to Boolean, so a non-Boolean value would throw
            // ClassCastException.
            onPermissionResult(o as Boolean)
        }
    }
}
