package com.fennerex.application.ui.dialogs.base.dialog

import android.content.Context
import app.ui.dialog2.FragmentCallbackHelper

open class BaseDialogFragmentWithCallback<C : Any> : BaseDialogFragment() {

    protected lateinit var callback: C

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast to C is erased, so a callback of the wrong type fails where it is used.
        callback = FragmentCallbackHelper.getCallback(this) as C
    }
}
