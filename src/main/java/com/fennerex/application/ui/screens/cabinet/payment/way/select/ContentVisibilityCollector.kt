/*
 * Switches the fragment between its content and placeholder layouts from a Boolean. True shows the
 * placeholder and hides the content, false does the reverse.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import android.view.View

internal class ContentVisibilityCollector(
    private val fragment: SelectPaymentTypeFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // Content and placeholder are shown alternately
        fragment.binding.contentLayout.root.visibility = if (!value) View.VISIBLE else View.GONE
        fragment.binding.placeholderLayout.root.visibility = if (!value) View.GONE else View.VISIBLE
    }
}
