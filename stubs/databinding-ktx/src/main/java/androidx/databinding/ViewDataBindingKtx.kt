// Stand-in for androidx.databinding:databinding-ktx (not served here): the StateFlow registration the bindings call.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The StateFlow support the data-binding compiler's generated bindings call (part of the databinding-ktx library,
 * which is not on the class path). It registers a flow as a binding's local field through the runtime's own
 * registration hooks (updateRegistration with a CreateWeakListener, mInStateFlowRegisterObserver): while the
 * binding's lifecycle owner is started, every value the flow emits marks the field changed and schedules a rebind.
 */
object ViewDataBindingKtx {

    private val CREATE_STATE_FLOW_LISTENER = CreateWeakListener { binding, localFieldId, referenceQueue ->
        StateFlowListener(binding, localFieldId, referenceQueue).listener
    }

    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER)
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }

    private class StateFlowListener(
        binder: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>,
    ) : ObservableReference<Flow<Any?>> {

        private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
        private var observerJob: Job? = null
        private val weakListener = WeakListener(binder, localFieldId, this, referenceQueue)

        override fun getListener(): WeakListener<Flow<Any?>> = weakListener

        override fun addListener(target: Flow<Any?>?) {
            val owner = lifecycleOwnerRef?.get() ?: return
            if (target != null) startCollection(owner, target)
        }

        override fun removeListener(target: Flow<Any?>?) {
            observerJob?.cancel()
            observerJob = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (lifecycleOwnerRef?.get() === lifecycleOwner) return
            observerJob?.cancel()
            if (lifecycleOwner == null) {
                lifecycleOwnerRef = null
                return
            }
            lifecycleOwnerRef = WeakReference(lifecycleOwner)
            val flow = weakListener.target
            if (flow != null) startCollection(lifecycleOwner, flow)
        }

        private fun startCollection(owner: LifecycleOwner, flow: Flow<Any?>) {
            observerJob?.cancel()
            observerJob = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        weakListener.binder?.handleFieldChange(weakListener.mLocalFieldId, weakListener.target, 0)
                    }
                }
            }
        }
    }
}
