/*
 * Wraps EditOrderReceiptActivity as an ActivityResultContract: the input's draft and original
 * draft become its launch intent, and a RESULT_OK result yields the EditResult stored under
 * RESULT. EditResult is parceled by hand, so its writer and its CREATOR must keep the same field
 * order.
 */
package com.fennerex.application.ui.screens.cabinet.orders.order.edit

import kotlinx.parcelize.parcelableCreator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import app.bundle.getParcelableCompat
import app.presenters.receipt.OrderReceipts
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.order.OrderReceiptDraft

class EditOrderReceiptContract :
    ActivityResultContract<OrderReceipts, EditOrderReceiptContract.EditResult?>() {

    override fun createIntent(context: Context, input: OrderReceipts): Intent {
        return EditOrderReceiptActivity.newIntent(
            context = context,
            receiptDraft = input.receiptDraft,
            originalReceiptDraft = input.originalReceiptDraft
        )
    }

    /**
     * Returns null when the result code is not RESULT_OK, the intent or its extras are missing, or
     * no EditResult is stored under RESULT.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): EditResult? {
        val extras = intent?.takeIf { resultCode == Activity.RESULT_OK }?.extras
        return extras?.getParcelableCompat(RESULT, EditResult::class.java)
    }

    companion object {

        /**
         * Key under which the activity stores its EditResult.
         */
        const val RESULT = "edit_result"
    }

    data class EditResult(
        val positions: List<LanvaDex>?,
        val editedOrder: OrderReceiptDraft,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a flag (0 for null positions, 1 otherwise), then the count and each position,
         * then the order; two positions give 1, 2, first, second, order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            if (positions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(positions.size)
                for (i in positions) {
                    i.writeToParcel(out, flags)
                }
            }
            editedOrder.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditResult> =
                object : Parcelable.Creator<EditResult> {

                    // Reads in write order: the flag, then that many positions through
                    // LanvaDex.CREATOR, then the order through the parcelize creator. Any change
                    // on one side must be mirrored on the other.
                    override fun createFromParcel(parcel: Parcel): EditResult {
                        return EditResult(
                            positions =
                                with(parcel) {
                                    if (readInt() == 0) null
                                    else List(readInt()) { LanvaDex.CREATOR.createFromParcel(this) }
                                },
                            editedOrder = parcelableCreator<OrderReceiptDraft>().createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<EditResult?> = arrayOfNulls(size)
                }
        }
    }
}
