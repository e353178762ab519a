package com.fennerex.peripherals.ui.screens.scales.add

import app.binding.FilterDialogBinding
import app.ui.binding2.CardButtonsBinding

/*
 * The add-scales screen names the views of layout_filter by their role on that screen.
 */

/** The bar shown when no device is found: a message with retry and cancel buttons. */
internal val FilterDialogBinding.includedBar get() = viewCardButtons
internal val CardButtonsBinding.retryButton get() = primaryButton
internal val CardButtonsBinding.cancelButton get() = secondaryButton
internal val CardButtonsBinding.messageText get() = titleText

/** The attached USB devices. */
internal val FilterDialogBinding.categorySpinner get() = lstCategory

/** The scale types (drivers). */
internal val FilterDialogBinding.sortSpinner get() = lstSort

/** Opens the instruction of the selected scale type. */
internal val FilterDialogBinding.driverInfoButton get() = togglePanel

/** Searches the USB devices again. */
internal val FilterDialogBinding.refreshDevicesButton get() = viewClose

/** The name of the scales. */
internal val FilterDialogBinding.searchEdit get() = search
internal val FilterDialogBinding.nameInputLayout get() = searchLayout

/** "Use as default" and its label. */
internal val FilterDialogBinding.agreeCheckBox get() = complete
internal val FilterDialogBinding.summaryText get() = showView

/** Weighs on the selected device before saving. */
internal val FilterDialogBinding.testButton get() = btnClear
internal val FilterDialogBinding.applyButton get() = btnApply

/** Shown while the devices are searched; the form is in the scroll view. */
internal val FilterDialogBinding.loader get() = panelView
internal val FilterDialogBinding.scrollView get() = viewScroll
