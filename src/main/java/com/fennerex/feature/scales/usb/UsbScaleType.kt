/*
 * Lists the supported USB scale models, each with its alias strings and a display name.
 */
package com.fennerex.feature.scales.usb

enum class UsbScaleType(
    val aliases: List<String>,
    val readableName: String
) {
    Vta60(
        aliases = listOf("VTA60","VTA-60"),
        readableName = "ВТА-60/…-5, -5-Ш, -5-Т-Ш",
    ),
    MettlerToledoTigerE(aliases = listOf("MettlerToledoTigerE","Mettler Toledo Tiger E"), readableName = "Mettler Toledo Tiger E");

    companion object {
        /**
         * The alias must match exactly, with case counted. An unknown alias gives null.
         */
        fun findByAlias(alias: String): UsbScaleType? = UsbScaleType.entries.find { alias in it.aliases }
    }
}
