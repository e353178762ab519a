/*
 * Holds one payment line of a receipt, with Gson JSON names and a hand-written Parcelable form.
 * writeToParcel writes the fields in a fixed order and createFromParcel reads them back in exactly
 * that order, so adding, removing or reordering a field means changing both together. The nullable
 * type and commission each get a 1/0 presence flag before their value, while strings rely on the
 * parcel's own null handling.
 */
package com.fennerex.application.domain.models.receipt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiptPayment(
    @SerializedName("type") val type: PaymentType?,
    @SerializedName("value") val value: Long,
    @SerializedName("label") val label: String? = null,
    @SerializedName("card_mask") val cardMask: String? = null,
    @SerializedName("rrn") val rrn: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("auth_code") val authCode: String? = null,
    @SerializedName("payment_system") val paymentSystem: String? = null,
    @SerializedName("owner_name") val ownerName: String? = null,
    @SerializedName("terminal") val terminal: String? = null,
    @SerializedName("acquiring") val acquiring: String? = null,
    @SerializedName("receipt_no") val receiptNumber: String? = null,
    @SerializedName("provider_type") val providerType: String? = null,
    @SerializedName("welmelor_terminal") val welmeLorTerminal: String? = null,
    @SerializedName("commission") val commission: Int? = null,
    @SerializedName("signature_required") val isSignatureRequired: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The type is stored by its enum constant name, and the reader restores it with
            // valueOf, which throws if the name matches no PaymentType constant.
            out.writeString(type.name)
        }
        out.writeLong(value)
        out.writeString(label)
        out.writeString(cardMask)
        out.writeString(rrn)
        out.writeString(bankName)
        out.writeString(authCode)
        out.writeString(paymentSystem)
        out.writeString(ownerName)
        out.writeString(terminal)
        out.writeString(acquiring)
        out.writeString(receiptNumber)
        out.writeString(providerType)
        out.writeString(welmeLorTerminal)
        // Commission 25 is written as 1 then 25, and null is written as a lone 0, so the reader
        // must check the flag before reading a value.
        if (commission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commission)
        }
        // The boolean is stored as an int and read back as a non-zero test.
        out.writeInt(if (isSignatureRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReceiptPayment> {
        override fun createFromParcel(parcel: Parcel): ReceiptPayment {
            return ReceiptPayment(
                if (parcel.readInt() != 0) {
                    // The !! relies on the writer: a flag of 1 is always followed by a non-null
                    // type name.
                    PaymentType.valueOf(parcel.readString()!!)
                } else null,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReceiptPayment?> {
            return arrayOfNulls(size)
        }
    }
}
