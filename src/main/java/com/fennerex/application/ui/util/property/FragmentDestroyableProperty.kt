package com.fennerex.application.ui.util.property

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property's delegate to reduce chance of referencing destroyed fragment views.
 *
 * The property is automatically cleared on view destroy. Reading it before it is set
 * or after it has been cleared throws [IllegalStateException].
 */
class FragmentDestroyableProperty<T : Any>(
    private val fragment: Fragment
) : ReadWriteProperty<Fragment, T> {

    /**
     * Non-null only between a setValue call and the next view destruction.
     */
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Single instance, so that the same observer is removed again in onDestroy
            private val viewObserver = Observer<LifecycleOwner?> {
                // Each new view lifecycle gets its own observer. The null emitted once the view is
                // gone is ignored.
                it?.lifecycle?.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Cleared when the view is destroyed, even though the fragment lives
                            // on, so old views are not kept alive.
                            value = null
                        }
                    }
                )
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // observeForever has no owner to detach it, so it must be removed here by hand.
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return checkNotNull(value) { "Property not initialized" }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
