package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.NewBaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class NewBaseDaggerDialogFragment : NewBaseDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // SupportInjection is called before super.onAttach so that injected members exist when the
        // base class attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    // Runs the block each time the view lifecycle reaches STARTED; it is cancelled on stop. Call
    // only while the view exists, as in BaseFragment.
    protected fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

    // Collects the latest values of the flow in a new coroutine of the given scope.
    protected fun <T> collectFlow(flow: Flow<T>, scope: CoroutineScope, block: suspend (value: T) -> Unit) {
        scope.launch { flow.collectLatest(block) }
    }

    @JvmName("collectFlowOf")
    protected fun <T> Flow<T>.collectFlow(scope: CoroutineScope, block: suspend (value: T) -> Unit) {
        collectFlow(this, scope, block)
    }
}
