package com.fennerex.application.ui.dialogs.base.bottomsheet.mvp

import android.content.Context
import app.ui.dialog2.FragmentCallbackHelper
import app.ui.messages.MessageDisplay
import app.base.BaseScreenPresenter

abstract class BaseBottomSheetMvpDialogFragmentWithCallback<C : Any, V: MessageDisplay, P: BaseScreenPresenter>: BaseBottomSheetMvpDialogFragment<V,P>() {

    /**
     * A property representing the callback of the fragment
     */
    protected lateinit var callback: C

    /**
     * The callback is only assigned here, so reading it before attach throws
     * UninitializedPropertyAccessException. The cast is unchecked, so a wrong callback type fails
     * only where it is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST") //we have to capture the cast to be silent about it at least
        callback = FragmentCallbackHelper.getCallback(this) as C
    }

}
