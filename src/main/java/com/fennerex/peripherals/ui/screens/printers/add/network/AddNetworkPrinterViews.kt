package com.fennerex.peripherals.ui.screens.printers.add.network

import app.binding.CheckoutFormAltBinding

// The network printer form's views under the names this screen uses. The binding class names them
// by position; the order is the id order of the layout: addEncodingButton, driverSpinner,
// encodingSpinner, feedLinesSpinner, hostEdit, hostInputLayout, nameEdit, nameInputLayout,
// paperTypeSpinner, portEdit, portInputLayout, ..., testPrintButton.

internal val CheckoutFormAltBinding.driverSpinner get() = spinnerA

internal val CheckoutFormAltBinding.encodingSpinner get() = spinnerB

internal val CheckoutFormAltBinding.feedLinesSpinner get() = spinnerC

internal val CheckoutFormAltBinding.hostEdit get() = textA

internal val CheckoutFormAltBinding.hostInputLayout get() = layoutA

internal val CheckoutFormAltBinding.nameEdit get() = textB

internal val CheckoutFormAltBinding.nameInputLayout get() = layoutB

internal val CheckoutFormAltBinding.paperTypeSpinner get() = spinnerD

internal val CheckoutFormAltBinding.portEdit get() = textC

internal val CheckoutFormAltBinding.portInputLayout get() = layoutC
