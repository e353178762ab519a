/*
 * Lists the kinds of delivery address, each with a lowercase text label.
 */
package com.fennerex.application.domain.models.order.address

enum class AddressType private constructor(val type: String) {
    FLAT("flat"),
    HOUSE("house"),
    OFFICE("office")
}
