package com.fennerex.application.ui.dialogs.productsort

import com.google.android.material.chip.ChipGroup

/** Selects the chip with [id] (ChipGroup.NO_ID selects none). */
internal fun ChipGroup.g(id: Int) = check(id)

/** Clears the group's selection. */
internal fun ChipGroup.h() = clearCheck()
