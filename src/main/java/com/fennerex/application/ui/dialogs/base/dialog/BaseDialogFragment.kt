/*
 * Base for the app's dialog fragments: in onCreate it applies a no-title style with a shared theme
 * resource, and in onDestroyView it dismisses everything held by its DialogManager.
 */
package com.fennerex.application.ui.dialogs.base.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.dialogs.DialogManager
import app.resources5.ResourceIds
import app.ui.messages.MessageDisplay

abstract class BaseDialogFragment : AppCompatDialogFragment(), MessageDisplay {

    private var disposables = DialogManager()

    protected open fun applyStyle() {
        val style = STYLE_NO_TITLE
        setStyle(style, ResourceIds.secondResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dismissAll()
    }
}
