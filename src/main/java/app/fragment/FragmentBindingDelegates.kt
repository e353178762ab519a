@file:JvmName("FragmentBindingDelegates")

package app.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * Kotlin form of [FragmentBindingKt.createBinding]: a property for a value tied to the fragment's
 * view, usually its view binding. It is cleared each time the view is destroyed, and reading it
 * while unset throws.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.createBinding(): ReadWriteProperty<Fragment, T> =
    FragmentBindingKt.createBinding(this) as ReadWriteProperty<Fragment, T>
