package com.fennerex.application.domain.models.tax

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A fiscal taxe code definition class
 *
 * @param code The [TaxCode] fiscal code
 * @param extraRate The [TaxCode] extra rate [BigDecimal] optional value
 */
data class TaxCode(
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("extra_rate")
    val extraRate: BigDecimal?
) : Parcelable {

    companion object {

        /**
         * Only code and extraRate are copied, so two taxes with the same pair give equal TaxCode
         * values.
         */
        fun fromTax(tax: Tax) = TaxCode(code = tax.code, extraRate = tax.extraRate)

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxCode> {

            override fun createFromParcel(parcel: Parcel) = TaxCode(
                code = parcel.readInt(),
                extraRate = parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int) = arrayOfNulls<TaxCode>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must mirror createFromParcel. A null extraRate goes through
     * writeSerializable and is read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeSerializable(extraRate)
    }
}
