package com.fennerex.application.ui.dialogs.base.bottomsheet

import android.content.Context
import app.ui.dialog2.FragmentCallbackHelper

abstract class BaseBottomSheetDialogFragmentWithCallback<C : Any>:
  BaseBottomSheetDialogFragment(){

  /**
   * A property representing the callback of the fragment
   */
  protected lateinit var callback: C

  /**
   * The callback is only assigned here, so reading it before attach throws. The cast is unchecked,
   * so a wrong type fails where it is used.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    @Suppress("UNCHECKED_CAST") //we have to capture the cast to be silent about it at least
    callback = FragmentCallbackHelper.getCallback(this) as C
  }
}
