/*
 * List preference that shows its choices in a themed AlertDialog and stores a pick only when the
 * change listener accepts it.
 */
package com.fennerex.application.ui.widgets

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import ua.`in`.checkbox.R.drawable as DrawableResources
import ua.`in`.checkbox.R.style as ResourceIds

class AppListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListPreference(context, attrs, defStyleAttr) {

    /**
     * indexOf gives -1 when the value is null or not among entryValues, which leaves no item
     * checked.
     */
    private fun selectedEntryIndex(): Int = this@AppListPreference.entryValues.indexOf(this.value)

    override fun onClick() {
        DialogBuilder(
            context,
            ResourceIds.listDialogTheme
        ).setTitle(
            dialogTitle
        ).setSingleChoiceItems(
            this@AppListPreference.entries,
            this@AppListPreference.selectedEntryIndex()
        ) { dialog, index ->
            if (this@AppListPreference.callChangeListener(this@AppListPreference.entryValues[index].toString())) {
                this@AppListPreference.setValueIndex(index)
            }
            dialog.dismiss()
        }.create().apply {
            // The background is set on the created dialog before show.
            window?.decorView?.setBackgroundResource(DrawableResources.dialogBackground)
        }.show()
    }
}
