package com.fennerex.application.domain.models

import em.c_2

/**
 * Each field is zero when a value is not supplied.
 */
class ResponseMeta(
    @c_2("limit") val limit: Int = 0,
    @c_2("offset") val offset: Int = 0,
    @c_2("total_items") val totalItems: Int = 0
)
