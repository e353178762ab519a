/*
 * Printer code pages whose value is the charset name string.
 */
package com.fennerex.feature.printer.model

enum class PrinterCharset(val value: String) {
    CP866("CP866"), CP1251("CP1251")
}
