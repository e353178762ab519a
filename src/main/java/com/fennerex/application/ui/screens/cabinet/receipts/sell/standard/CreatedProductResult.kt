package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard

import android.os.Bundle
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.ui.screens.cabinet.products.create.CreateProductFragment

/** The position created on the create-product screen (see CreateProductFragment.returnResult). */
internal fun Bundle.getSellProduct(): LanvaDex? = CreateProductFragment.run { getCreatedLanvaDex() }
