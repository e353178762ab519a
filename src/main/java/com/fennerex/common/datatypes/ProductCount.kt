package com.fennerex.common.datatypes

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * Class to present count of items in a product line.
 * Fractional counts are allowed; they are stored here as longs
 * with [DECIMAL_PRECISION] digits after the decimal point.
 *
 * Example: 5 items = 5000 value
 * Example: 1 items = 1000 value
 * Example: 0,01 items = 10 value
 */
class ProductCount(
    val value: Long
) : Parcelable, Comparable<ProductCount> {
    /**
     * Negative values are always rejected, including a sum from add that wraps past
     * Long.MAX_VALUE.
     */
    init {
        if (value < 0) {
            throw IllegalArgumentException("Product count can't be less than zero")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductCount

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun compareTo(other: ProductCount): Int {
        return value.compareTo(other.value)
    }

    private fun formatDecimal(value: BigDecimal): String {
        // Zero is returned directly so that a scaled zero always prints as "0". Otherwise 1500
        // becomes 1.500, which prints as "1.5".
        return if (value.compareTo(BigDecimal.ZERO) == 0) {
            "0"
        } else {
            value.stripTrailingZeros().toPlainString()
        }
    }

    fun format(): String {
        return formatDecimal(toBigDecimal())
    }

    /**
     * Dividing by 1000 is always exact, so no rounding happens here. For example, 1234 becomes
     * 1.234.
     */
    fun toBigDecimal(): BigDecimal {
        return BigDecimal(value)
            .divide(scaleFactor)
            .setScale(DECIMAL_PRECISION, RoundingMode.HALF_UP)
    }

    /**
     * The result is clamped at zero rather than thrown. For example, 1000 minus 2500 gives 0.
     */
    fun subtract(p: ProductCount): ProductCount {
        return ProductCount((value - p.value).coerceAtLeast(0L))
    }

    fun add(p: ProductCount): ProductCount {
        return ProductCount(value + p.value)
    }

    operator fun plus(p: ProductCount): ProductCount = add(p)

    /** The same clamped subtraction as [subtract]. */
    operator fun minus(p: ProductCount): ProductCount = subtract(p)

    override fun toString(): String {
        return format()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(value)
    }

    class ParcelCreator : Parcelable.Creator<ProductCount> {
        override fun createFromParcel(parcel: Parcel): ProductCount {
            return ProductCount(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ProductCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object Factory {
        const val DECIMAL_PRECISION = 3 // number of digits after decimal point for product count

        @JvmField
        val CREATOR: Parcelable.Creator<ProductCount> = ParcelCreator()

        val scaleFactor = BigDecimal(10).pow(DECIMAL_PRECISION)
        @get:JvmName("zero")
        val zero = fromWhole(0)
        @get:JvmName("one")
        val one = fromWhole(1)

        /** The companion under the name the Java-style callers use. */
        @JvmField
        val FACTORY: Factory = this

        /** A whole number, such as a count of excise stamps, as a product count. */
        fun Int.toProductCountWithFractionsIfRequired(): ProductCount = fromWhole(this)

        fun fromWhole(count: Int): ProductCount {
            // The whole count is scaled by 1000, so 5 becomes 5000. A negative count throws.
            return ProductCount(count * 10.0.pow(DECIMAL_PRECISION).toLong())
        }

        /**
         * Extra fractional digits round half up, so 0.0015 becomes 2 units.
         */
        fun fromDecimal(count: BigDecimal): ProductCount {
            return ProductCount(
                count
                    .multiply(scaleFactor)
                    .setScale(0, RoundingMode.HALF_UP)
                    .toLong()
            )
        }

        fun getOne() = one

        fun getZero() = zero

        /** Zero and one under the constant-style names some callers use. */
        val ZERO: ProductCount get() = zero

        val ONE: ProductCount get() = one

        /** One whole unit: the step by which a piece product's count grows on each addition. */
        fun unit(): ProductCount = one

        /** The same whole unit under the name the products storage uses. */
        val step: ProductCount get() = one

        /** Zero and one in the call form the product selector's view models use. */
        @JvmName("zeroCount")
        fun zero(): ProductCount = zero

        @JvmName("oneCount")
        fun one(): ProductCount = one

        /**
         * An empty or unparseable string gives zero. Extra digits are cut toward negative
         * infinity, so "1.2349" becomes 1234. A negative number still throws.
         */
        fun parse(value: String): ProductCount {
            val decimal = when {
                value.isEmpty() -> BigDecimal.ZERO
                else -> try {
                    BigDecimal(value).setScale(DECIMAL_PRECISION, RoundingMode.FLOOR)
                } catch (e: NumberFormatException) {
                    BigDecimal.ZERO
                }
            }
            return fromDecimal(decimal)
        }
    }
}
