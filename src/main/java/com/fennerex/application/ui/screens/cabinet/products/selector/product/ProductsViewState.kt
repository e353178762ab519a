/*
 * Holds the list screen's observable state: the visibility flags for the empty and progress views,
 * a text query flow, and productsEmpty, whose callback copies its value to emptyVisible.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.product

import androidx.databinding.ObservableBoolean

import com.fennerex.application.util.observable.ObservableDelegate

import kotlinx.coroutines.flow.MutableStateFlow

class ProductsViewState {

    val productsEmpty: ObservableDelegate<Boolean> = ObservableDelegate(false) { emptyVisible.set(it) }
    val emptyVisible = ObservableBoolean(true)
    val progressVisible: ObservableBoolean = ObservableBoolean(false)

    val searchQuery = MutableStateFlow("")
}
