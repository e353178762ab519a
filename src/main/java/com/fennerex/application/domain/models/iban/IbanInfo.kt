/*
 * Domain account record in which only name and paymentDescription may be null.
 */
package com.fennerex.application.domain.models.iban

data class IbanInfo(
    val id: String,
    val number: String,
    val name: String?,
    val paymentDescription: String?
)
