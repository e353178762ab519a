@file:JvmName("DebouncedClickExtensionsKt")

package app.widget2

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/*
 * Kotlin extension forms of the debounced click helpers in TextInputLayoutExtensionsKt, which
 * Kotlin code can only reach as plain Java static methods. Clicks closer together than
 * debounceMillis (1000 ms unless given) are dropped.
 */

fun View.setDebouncedClickListener(debounceMillis: Long = 1000L, onClick: (View) -> Unit) =
    TextInputLayoutExtensionsKt.setDebouncedClickListener(this, debounceMillis) { onClick(it) }

fun TextInputLayout.setDebouncedEndIconClickListener(debounceMillis: Long = 1000L, onClick: (View) -> Unit) =
    TextInputLayoutExtensionsKt.setDebouncedEndIconClickListener(this, debounceMillis) { onClick(it) }
