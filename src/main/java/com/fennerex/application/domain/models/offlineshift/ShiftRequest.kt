package com.fennerex.application.domain.models.offlineshift

import em.c_2
import java.util.Date

/**
 * All three fields are non-null, so each must be supplied.
 */
data class ShiftRequest(
    @c_2("id")
    val id: String,

    @c_2("fiscal_code")
    val fiscalCode: String,

    @c_2("fiscal_date")
    val fiscalDate: Date
)
