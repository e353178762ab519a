/*
 * Returns the viewModelStore of the lazily resolved owner. The Lazy is forced on the first call,
 * and the store is read again on every call.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
