/*
 * Takes an emitted pair of receipt draft and payment format and hands it to the fragment's
 * onDraftChosen, with the first element as the draft and the second as the format.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import com.fennerex.application.domain.models.payment.PaymentFormat
import com.fennerex.application.domain.models.receipt.ReceiptDraft

class DraftFormatCollector(
    private val fragment: SelectPaymentTypeFragment
) {
    suspend operator fun invoke(draftFormat: Pair<ReceiptDraft, PaymentFormat>) {
        fragment.onDraftChosen(draft = draftFormat.first, format = draftFormat.second)
    }
}
