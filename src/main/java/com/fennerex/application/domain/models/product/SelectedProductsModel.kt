package com.fennerex.application.domain.models.product

import android.os.Parcelable
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.ui.screens.cabinet.receipts.sell.standard.AddedProductCount
import kotlinx.parcelize.Parcelize

/**
 * Parcelized so the selection can be passed in a Bundle; lastLanvaDex may be null.
 */
@Parcelize
data class SelectedProductsModel(
    val alreadyAddedProducts: List<AddedProductCount>,
    val lastLanvaDex: LanvaDex?,
    val selectedProducts: List<LanvaDex>
) : Parcelable
