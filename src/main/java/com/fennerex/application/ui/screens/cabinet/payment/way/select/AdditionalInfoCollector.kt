/*
 * Pushes each AdditionalInfoData emission into the fragment's additional-info layout. The email
 * list, phone number and footer note sections are each shown only when their value is non-empty.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import androidx.core.view.isVisible
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel.AdditionalInfoData

class AdditionalInfoCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(data: AdditionalInfoData) {
        val b = fragment.binding.layoutAdditionalInfo

        b.layoutEmail.isVisible = data.items.isNotEmpty()
        fragment.emailAdapter.submitList(data.items)

        b.layoutPhoneNumber.isVisible = data.phoneNumber.isNotEmpty()
        // Text is set whatever the visibility, so an empty value also clears any previous text.
        b.phoneNumberText.text = data.phoneNumber

        b.layoutFooterNote.isVisible = data.footerNote.isNotEmpty()
        b.noteText.text = data.footerNote
    }
}
