package com.fennerex.application.domain.models.product

import com.google.gson.annotations.SerializedName

/**
 * Products added, updated and deleted since the last sync
 **/
data class ProductsFileJson(
    @SerializedName("goods")
    val goods: List<Product>? = null,

    @SerializedName("updated_since_last_sync")
    val updatedGoods: List<Product>? = null,

    @SerializedName("deleted_since_last_sync")
    val deletedGoods: List<String>? = null
)
