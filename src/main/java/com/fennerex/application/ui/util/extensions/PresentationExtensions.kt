/*
 * Groups helpers for activities, fragments and contexts. They read extras either through
 * ExtrasValidator or by direct key checks, test a runtime permission, reach a grandparent fragment
 * and share text through a chooser.
 */
package com.fennerex.application.ui.util.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fennerex.application.ui.util.extras.ExtrasValidator

fun Activity.requireExtras(vararg requiredExtras: String, onExtraExist: (Bundle) -> Unit) {

    // intent.extras may be null, and that null is passed to the validator as is.
    ExtrasValidator.INSTANCE.requireExtras(intent.extras, requiredExtras) { onExtraExist(it) }
}

fun Fragment.requireFragmentExtras(vararg requiredExtras: String, onExtraExist: (Bundle) -> Unit) {

    ExtrasValidator.INSTANCE.requireExtras(arguments, requiredExtras) { onExtraExist(it) }
}

/**
 * Checks only that an extras bundle exists at all, not which keys it holds.
 */
fun Activity.ifExtrasPresent(onExtraExist: (Bundle) -> Unit) {

    intent.extras?.let { onExtraExist(it) }
}

/**
 * The callback runs only when the intent carries every one of the named extras.
 */
fun Activity.ifExtrasPresent(vararg requiredExtras: String, onExtraExist: (Bundle) -> Unit) {

    // Example: with names "a" and "b" and a bundle holding only "a", takeIf gives null and the
    // callback is skipped.
    intent.extras?.takeIf { extras -> requiredExtras.all(extras::containsKey) }?.let(onExtraExist)
}

/**
 * True only when the result equals PERMISSION_GRANTED.
 */
fun Context.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Throws IllegalStateException if either this fragment or its parent has no parent fragment.
 */
fun Fragment.requireParentFragment2() = this.requireParentFragment().requireParentFragment()

/**
 * The chooser is given a null title.
 */
fun Context.shareText(url: String) = this.startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }, null))
