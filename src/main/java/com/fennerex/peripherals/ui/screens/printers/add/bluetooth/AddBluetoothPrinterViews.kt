package com.fennerex.peripherals.ui.screens.printers.add.bluetooth

import android.view.View
import app.binding.CheckoutFormBinding
import app.common.android.hide
import app.common.android.show
import app.ui.binding2.CardButtonsBinding

// The add-printer form's views under the names this screen uses. The binding class names them by
// position; the order is the id order of the layout: addEncodingButton, devicesSpinner,
// driverSpinner, encodingSpinner, the error panel, feedLinesSpinner, loader, nameEditText,
// nameInputLayout, paperTypeSpinner, refreshDevicesButton, ..., testPrintButton.

internal val CheckoutFormBinding.addEncodingButton get() = backButton

internal val CheckoutFormBinding.devicesSpinner get() = spinnerA

internal val CheckoutFormBinding.driverSpinner get() = spinnerB

internal val CheckoutFormBinding.encodingSpinner get() = spinnerC

internal val CheckoutFormBinding.feedLinesSpinner get() = spinnerD

internal val CheckoutFormBinding.loader get() = layoutA

internal val CheckoutFormBinding.nameEditText get() = editText

internal val CheckoutFormBinding.nameInputLayout get() = inputLayout

internal val CheckoutFormBinding.paperTypeSpinner get() = spinnerE

internal val CheckoutFormBinding.refreshDevicesButton get() = closeButton

internal val CheckoutFormBinding.testPrintButton get() = cancelButton

// The error panel: a message with retry and cancel buttons.

internal val CardButtonsBinding.cancelButton get() = primaryButton

internal val CardButtonsBinding.retryButton get() = secondaryButton

internal val CardButtonsBinding.messageText get() = titleText

internal fun show(view: View) = view.show()

internal fun hide(view: View) = view.hide()
