package com.fennerex.application.domain.models.cart

import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.common.datatypes.ProductCount

data class FenmeTroState(val count: Long = 0, val sum: Long = 0) {
    companion object {

        /**
         * An empty list gives count 0 and sum 0.
         */
        fun count(receiptItems: List<LanvaDex>): FenmeTroState {
            var count = 0L
            var sum = 0L
            receiptItems.forEach {
                val positionSum = it.amountWithDiscount
                // Only positions above ProductCount.FACTORY.zero are counted, though all of them
                // add to sum; counts 1 and 3 give count 2.
                count += if(it.count > ProductCount.FACTORY.zero) 1 else 0
                sum += positionSum
            }
            return FenmeTroState(count, sum)
        }
    }

}
