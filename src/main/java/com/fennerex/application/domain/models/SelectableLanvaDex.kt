/*
 * Pairs a LanvaDex with a selection flag; data class equality covers both fields.
 */
package com.fennerex.application.domain.models

data class SelectableLanvaDex(
    val lanvaDex: LanvaDex,
    val isSelected: Boolean
)
