package com.fennerex.application.ui.util.lifecycle

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Applies a soft input adjust mode to the window while the observed lifecycle is resumed and puts
 * the window's previous mode back when it pauses.
 */
class InputModeLifecycleHelper(
    private val window: Window?,
    private val mode: Mode
) : LifecycleEventObserver {

    enum class Mode(val softInputMode: Int) {
        ADJUST_RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
        ADJUST_PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
        ADJUST_NOTHING(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private var previousMode: Int? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val window = window ?: return
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                previousMode = window.attributes.softInputMode
                window.setSoftInputMode(mode.softInputMode)
            }
            Lifecycle.Event.ON_PAUSE -> {
                previousMode?.let { window.setSoftInputMode(it) }
                previousMode = null
            }
            else -> Unit
        }
    }
}
