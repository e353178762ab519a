package com.fennerex.application.ui.screens.cabinet.payment.multi.model

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.PaymentMethod
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.ReceiptPayment
import kotlinx.parcelize.parcelableCreator

/**
 * Represents a single step in the payment process.
 *
 * @property paymentMethod The method of payment (e.g., cash, card).
 * @property receiptDraft The draft of the receipt being paid.
 * @property paymentFormat The format of the payment (e.g., full payment).
 * @property receiptPayment The payment details specific to this step.
 */
data class PaymentStep(
    val paymentMethod: PaymentMethod,
    val receiptDraft: ReceiptDraft,
    val paymentFormat: PaymentFormat,
    val receiptPayment: ReceiptPayment?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to the order must
     * be made on both sides. Reading fails if the method name is not a PaymentMethod constant or
     * the format is missing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().let { PaymentMethod.valueOf(it!!) },
        parcelableCreator<ReceiptDraft>().createFromParcel(parcel),
        parcel.readParcelable<PaymentFormat>(PaymentStep::class.java.classLoader).let { requireNotNull(it) },
        parcel.readInt().let { readInt ->
            if (readInt != 0) {
                ReceiptPayment.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethod.name)
        receiptDraft.writeToParcel(dest, flags)
        dest.writeParcelable(paymentFormat, flags)

        // A 0/1 flag goes before the optional payment so the reader knows whether a payment
        // follows. Without it, a null could not be told apart from the next bytes.
        if (receiptPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiptPayment.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentStep> {
        override fun createFromParcel(parcel: Parcel): PaymentStep {
            return PaymentStep(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStep?> {
            return arrayOfNulls(size)
        }
    }
}
