@file:JvmName("LanvaDexDialogCalls")

package app.norsalia.di

import androidx.fragment.app.Fragment
import com.fennerex.application.domain.models.LanvaDex

/** The extension form of [LanvaDexDialogs.showExcisesDialog] the receipt screens call. */
fun Fragment.showExcisesDialog(requestId: Int, receiptItem: LanvaDex, receiptExcises: List<String>) =
    LanvaDexDialogs.showExcisesDialog(this, requestId, receiptItem, receiptExcises)
