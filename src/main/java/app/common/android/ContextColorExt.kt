@file:JvmName("ContextColorExt")

package app.common.android

import android.content.Context
import androidx.annotation.ColorRes

/** Kotlin extension form of [ContextExtKt.getColorCompat]: the color of a resource, through ContextCompat. */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextExtKt.getColorCompat(this, id)
