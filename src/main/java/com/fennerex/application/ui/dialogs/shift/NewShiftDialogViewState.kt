/*
 * Holds the observable flags that the new-shift dialog binds to, all worked out from one
 * LoadingType. loadingType stores the current type with applyLoadingType as its change handler,
 * which sets every flag on each call, so the flags always match one another.
 */
package com.fennerex.application.ui.dialogs.shift

import androidx.databinding.ObservableBoolean
import com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewModel.LoadingType
import com.fennerex.application.util.observable.ObservableDelegate

class NewShiftDialogViewState {

    val loadingType = ObservableDelegate(LoadingType.NONE, ::applyLoadingType)
    val updateInProgress: ObservableBoolean = ObservableBoolean(false)
    val openInProgress: ObservableBoolean = ObservableBoolean(false)
    val closeInProgress: ObservableBoolean = ObservableBoolean(false)
    @get:JvmName("getIsIdle")
    val isIdle: ObservableBoolean = ObservableBoolean(true)
    @get:JvmName("getIsNotUpdating")
    val isNotUpdating: ObservableBoolean = ObservableBoolean(true)

    private fun applyLoadingType(loadingType: LoadingType) {
        updateInProgress.set(loadingType == LoadingType.SHIFT_UPDATE)
        openInProgress.set(loadingType == LoadingType.SHIFT_OPEN)
        closeInProgress.set(loadingType == LoadingType.SHIFT_CLOSE)
        // With SHIFT_UPDATE, updateInProgress and isIdle are true and isNotUpdating is false. With
        // SHIFT_OPEN, openInProgress and isNotUpdating are true and isIdle is false. isIdle is
        // false only during an open or a close.
        isIdle.set(loadingType in listOf(LoadingType.SHIFT_UPDATE, LoadingType.NONE))
        isNotUpdating.set(loadingType != LoadingType.SHIFT_UPDATE)
    }
}
