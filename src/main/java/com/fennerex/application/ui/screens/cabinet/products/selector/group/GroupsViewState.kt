/*
 * Holds the search text and the data-binding flags for the groups screen. The callback given to
 * empty copies each value it receives into contentVisible.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.group

import androidx.databinding.ObservableBoolean

import com.fennerex.application.util.observable.ObservableDelegate

import kotlinx.coroutines.flow.MutableStateFlow

class GroupsViewState {
    val searchQuery = MutableStateFlow("")
    val empty = ObservableDelegate(default = false) {
        contentVisible.set(it)
    }
    val progressVisible = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(true)
}
