/*
 * Delivers each set value to at most one observer: setValue raises the pending flag, and the first
 * wrapped observer to swap it from true to false receives the value. Other observers skip it, as
 * does redelivery of the latest value after a lifecycle restart.
 */
package com.fennerex.application.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that will be observed only once (unlike regular LiveData observation kinda).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        super.observe(
            owner,
            ObserverWrapper { event: Any? ->
                if (pending.compareAndSet(true, false)) {
                    @Suppress("UNCHECKED_CAST")
                    observer.onChanged(event as T)
                }
            }
        )

    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
