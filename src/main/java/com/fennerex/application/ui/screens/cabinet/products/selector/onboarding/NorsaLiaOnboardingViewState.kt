/*
 * Turns the pager's current position into two bindable flags that mark the first and the last
 * onboarding page. Each new Position runs the delegate's callback, which sets both flags together.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.onboarding

import androidx.databinding.ObservableBoolean
import com.fennerex.application.util.observable.ObservableDelegate

class NorsaLiaOnboardingViewState {
    val firstPageVisible: ObservableBoolean = ObservableBoolean(true)
    val lastPageVisible: ObservableBoolean = ObservableBoolean(false)
    val position: ObservableDelegate<Position> = ObservableDelegate<Position> { position ->
        val currentPosition: Int = position.currentPosition
        val positionsAmount: Int = position.positionsAmount
        // Middle positions leave both flags as they were, and a single page matches the 0 branch
        // first; with 4 pages, position 2 changes nothing and position 3 sets the last flag.
        when (currentPosition) {
            0 -> {
                firstPageVisible.set(true)
                lastPageVisible.set(false)
            }
            positionsAmount - 1 -> {
                firstPageVisible.set(false)
                lastPageVisible.set(true)
            }
        }
    }

    data class Position(val currentPosition: Int, val positionsAmount: Int)
}
