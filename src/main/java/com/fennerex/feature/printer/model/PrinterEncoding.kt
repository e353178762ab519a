/*
 * Code page number paired with a charset name, and parcelable.
 */
package com.fennerex.feature.printer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Кодировка
 */
@Parcelize
data class PrinterEncoding(
    val page: Int,
    val charset: String
) : Parcelable {
    /**
     * For example, page 866 with charset "CP866" gives "#866 - CP866".
     */
    override fun toString(): String {
        return "#$page - $charset"
    }

    /**
     * Equal only when both page and charset match. A field added later must be added here and in
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrinterEncoding) return false

        if (page != other.page) return false
        if (charset != other.charset) return false

        return true
    }

    /**
     * Computed as 31 * page + charset.hashCode(), which is consistent with equals.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + charset.hashCode()
        return result
    }
}
