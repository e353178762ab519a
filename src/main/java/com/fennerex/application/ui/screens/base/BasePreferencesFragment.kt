package com.fennerex.application.ui.screens.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceFragmentCompat
import app.dialogs.DialogManager
import app.errors.ui.ErrorPresenter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BasePreferencesFragment : PreferenceFragmentCompat() {

    private var _disposables = DialogManager()

    private fun className() = this.javaClass.name

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The manager is replaced on every onCreate, so onDestroyView dismisses only dialogs
        // registered since then.
        _disposables = DialogManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _disposables.dismissAll()
    }

    protected fun showToast(resId: Int) = ErrorPresenter.INSTANCE.showToastFromResource(resId, requireContext())

    // Collects the latest values of this flow in a new coroutine of the given scope.
    protected suspend fun <T : Any> Flow<T>.collectFlow(
        coroutineScope: CoroutineScope,
        block: suspend (value: T) -> Unit
    ) {
        // This returns once launched, and a newer value cancels the block still running for the
        // previous one.
        coroutineScope.launch { this@collectFlow.collectLatest(block) }
    }

    // Runs the block each time the view lifecycle reaches STARTED.
    protected fun launchWhenStarted(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val that = this
        // Valid only while the view exists. The block restarts on every start and is cancelled on
        // stop.
        return with(that.viewLifecycleOwner) {
            lifecycleScope.launch(
                context + CoroutineName(that.className()),
                block = { that.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
            )
        }
    }
}
