/*
 * Two sort directions, each carrying a numeric id and a lowercase key.
 */
package com.fennerex.application.ui.dialogs.productsort

enum class SortEnum(val id: Int, val type: String) {
    ASC(0, "asc"),
    DESC(1, "desc")
}
