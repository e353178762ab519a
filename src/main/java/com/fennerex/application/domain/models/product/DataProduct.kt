package com.fennerex.application.domain.models.product

import com.fennerex.application.domain.models.tax.TaxCode
import java.util.Date

/*** Data-layer product model */
data class DataProduct(
    val id: String,
    val code: String? = null,
    val barcode: String? = null,
    val name: String,
    val type: String? = null,
    val price: Long = 0L,
    val count: Long? = null,
    val uktzed: String? = null,
    /** List of tax codes (optional) */
    val taxes: List<TaxCode>? = null,
    val isWeight: Boolean = false,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val relatedGoods: List<DataProduct>? = null,
)
