/*
 * Bluetooth implementation of Printer. Printing is handed to PrintJobFactory, and the printer is
 * written to and rebuilt from a Parcel by hand. The write and read sides must keep the same field
 * order and encodings. The type property is derived rather than stored, so it is never parceled.
 */
package com.fennerex.feature.printer.bluetooth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.BluetoothPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.model.PrinterType
import kotlinx.parcelize.parcelableCreator
import print.core.PrintTask
import app.printer.jobs.PrintJobFactory

data class BluetoothPrinter(
    override val id: String,
    override val name: String,
    override val paperType: PaperType,
    override val feedLine: Int,
    override var useAsDefault: Boolean = false,
    override val address: String,
    override val driver: BluetoothPrinterDriver,
    override val encoding: PrinterEncoding,
) : Printer {
    /**
     * Constant for this class, so it is not part of the constructor or the parcel.
     */
    override val type: PrinterType
        get() = PrinterType.Bluetooth

    /**
     * Passes the printer itself into the factory, so the created job reads this printer's
     * settings.
     */
    override fun print(context: Context, printForms: List<PrintForm>): PrintTask =
        PrintJobFactory(
            context,
            printForms,
            this
        ).createPrintJob()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Enums are stored by name and restored with valueOf, so renaming a constant makes
        // createFromParcel throw IllegalArgumentException for that value.
        out.writeString(paperType.name)
        out.writeInt(feedLine)
        // Parcel has no boolean writer used here, so true becomes 1 and false 0. On read, any
        // non-zero int gives true.
        out.writeInt(if (useAsDefault) 1 else 0)
        out.writeString(address)
        out.writeString(driver.name)
        // The encoding writes its own fields inline. It must stay last to match createFromParcel,
        // which reads it last through the parcelize-generated creator.
        encoding.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BluetoothPrinter> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. A null string for id, name,
         * address or either enum name throws NullPointerException from the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): BluetoothPrinter {
            return BluetoothPrinter(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                paperType = PaperType.valueOf(parcel.readString()!!),
                feedLine = parcel.readInt(),
                useAsDefault = parcel.readInt() != 0,
                address = parcel.readString()!!,
                driver = BluetoothPrinterDriver.valueOf(parcel.readString()!!),
                encoding = parcelableCreator<PrinterEncoding>().createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator; the array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<BluetoothPrinter?> {
            return arrayOfNulls(size)
        }
    }
}
