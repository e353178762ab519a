/*
 * Describes a configured printer as a Parcelable value, so it can travel in a Bundle or Intent.
 * The contract gives identity, paper, encoding and driver settings, and a print call that turns a
 * list of forms into a PrintTask. useAsDefault is the only mutable property.
 */
package com.fennerex.feature.printer

import android.content.Context
import android.os.Parcelable
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.feature.printer.model.PrinterType
import driver.PrinterDriver
import print.core.PrintTask

interface Printer : Parcelable {
    val id: String
    val name: String
    val paperType: PaperType
    val feedLine: Int
    var useAsDefault: Boolean
    val address: String
    val type: PrinterType
    val driver: PrinterDriver
    val encoding: PrinterEncoding

    fun print(
        context: Context,
        printForms: List<@JvmSuppressWildcards PrintForm>
    ): PrintTask
}
