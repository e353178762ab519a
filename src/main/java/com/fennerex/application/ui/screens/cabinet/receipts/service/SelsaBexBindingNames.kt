/*
 * Maps the names the service receipt fragments use onto the generated binding's fields; each is a
 * read-only getter with no state.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.service

import android.widget.TextView
import app.ui.binding.ActionToolbarBinding
import app.ui.binding.FragmentNewSelsaBexBinding
import com.fennerex.application.ui.widgets.AmountEditText

// The names the cash-in/cash-out fragments use for the views of fragment_new_service_receipt.

internal val FragmentNewSelsaBexBinding.tvAmountTitle: TextView get() = textDescription

internal val FragmentNewSelsaBexBinding.etAmount: AmountEditText get() = editTextAmount

internal val FragmentNewSelsaBexBinding.toolbar: ActionToolbarBinding get() = actionToolbar

/**
 * The title is reached through the nested ActionToolbarBinding, so callers chain it after toolbar.
 */
internal val ActionToolbarBinding.tvTitle: TextView get() = toolbarTitle
