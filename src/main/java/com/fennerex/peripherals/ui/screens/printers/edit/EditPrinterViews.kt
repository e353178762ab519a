package com.fennerex.peripherals.ui.screens.printers.edit

import com.fennerex.feature.printer.Printer

/** Whether the printer is the default one, under the name this dialog reads. */
internal val Printer.isUseAsDefault: Boolean
    get() = useAsDefault
