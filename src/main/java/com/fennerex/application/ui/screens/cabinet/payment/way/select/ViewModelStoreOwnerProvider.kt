/*
 * Calls the wrapped function again on every invoke and returns the owner it gives, caching
 * nothing.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = provider()
}
