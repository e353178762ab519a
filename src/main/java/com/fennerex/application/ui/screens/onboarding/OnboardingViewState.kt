/*
 * Turns a pager position into visibility flags for the onboarding buttons and indicator; setting
 * position runs the callback that writes all five ObservableBoolean fields, which the layout can
 * observe.
 */
package com.fennerex.application.ui.screens.onboarding

import androidx.databinding.ObservableBoolean
import com.fennerex.application.util.observable.ObservableDelegate

class OnboardingViewState {
    data class Position(
        val currentPosition: Int, val positionsAmount: Int
    )

    val position = ObservableDelegate<Position> {
        val currentPosition = it.currentPosition
        val positionsAmount = it.positionsAmount
        /**
         * The first page wins even when it is also the last, so a single page (position 0 of 1)
         * shows skip and finish.
         */
        if (currentPosition == 0) {
            skipVisible.set(true)
            nextVisible.set(false)
            indicatorVisible.set(false)
            startVisible.set(false)
            finishVisible.set(true)
        } else if (currentPosition == positionsAmount - 1) {
            skipVisible.set(false)
            nextVisible.set(false)
            indicatorVisible.set(true)
            startVisible.set(false)
            finishVisible.set(false)
        } else {
            skipVisible.set(false)
            nextVisible.set(true)
            indicatorVisible.set(false)
            startVisible.set(true)
            finishVisible.set(false)
        }
    }

    val skipVisible = ObservableBoolean()

    val nextVisible = ObservableBoolean()

    val indicatorVisible = ObservableBoolean()

    val startVisible = ObservableBoolean()

    val finishVisible = ObservableBoolean()

}
