/*
 * Describes a printer reached over the network by host and port, and turns print forms into a
 * print task through PrintJobFactory. Equality and hashing cover every constructor field. The
 * object travels between Android components as a Parcel, and writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.fennerex.feature.printer.network

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.printer.jobs2.PrintJobFactory
import com.fennerex.feature.printer.Printer
import com.fennerex.feature.printer.model.NetworkPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.feature.printer.model.PrinterEncoding
import com.fennerex.feature.printer.model.PrinterType
import kotlinx.parcelize.parcelableCreator
import print.core.PrintTask

class NetworkPrinter(
    override val id: String,
    override val name: String,
    override val paperType: PaperType,
    override val feedLine: Int,
    override var useAsDefault: Boolean = false,
    val host: String,
    val port: String,
    override val driver: NetworkPrinterDriver,
    override val encoding: PrinterEncoding,
) : Printer, Parcelable {
    /**
     * Built once from host and port, joined with a colon. For example, host h and port 9100 give
     * "h:9100".
     */
    override val address: String = "$host:$port"

    override val type = PrinterType.WiFi

    /**
     * Passes this printer to the factory, so the job sees its driver, encoding, paper type and
     * feed line.
     */
    override fun print(context: Context, printForms: List<PrintForm>): PrintTask {
        return PrintJobFactory(context, printForms, this).createJob()
    }

    /**
     * Fields are compared one by one, including the mutable useAsDefault. A printer whose default
     * flag changes stops being equal to a copy made earlier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkPrinter) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (paperType != other.paperType) return false
        if (feedLine != other.feedLine) return false
        if (useAsDefault != other.useAsDefault) return false
        if (host != other.host) return false
        if (port != other.port) return false
        if (driver != other.driver) return false
        if (encoding != other.encoding) return false

        return true
    }

    /**
     * Uses the same fields as equals, each folded in with a multiplier of 31, so equal printers
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + paperType.hashCode()
        result = 31 * result + feedLine
        result = 31 * result + (if (useAsDefault) 1 else 0)
        result = 31 * result + host.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + driver.hashCode()
        result = 31 * result + encoding.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkPrinter(id=$id, name=$name, paperType=$paperType, feedLine=$feedLine, useAsDefault=$useAsDefault, host=$host, port=$port, driver=$driver, encoding=$encoding)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name and read back with valueOf. Reading a name that the enum no longer
     * has throws IllegalArgumentException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(paperType.name)
        parcel.writeInt(feedLine)
        // Parcel has no direct boolean write here, so the flag is stored as 1 or 0 and read back
        // as "not zero".
        parcel.writeInt(if (useAsDefault) 1 else 0)
        parcel.writeString(host)
        parcel.writeString(port)
        parcel.writeString(driver.name)
        // Encoding writes itself last, so it must also be read last.
        encoding.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<NetworkPrinter> {
        override fun createFromParcel(parcel: Parcel): NetworkPrinter {
            // Reads in exactly the order writeToParcel writes. A null string fails at its non-null
            // assertion instead of producing an empty printer.
            return NetworkPrinter(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                paperType = PaperType.valueOf(parcel.readString()!!),
                feedLine = parcel.readInt(),
                useAsDefault = parcel.readInt() != 0,
                host = parcel.readString()!!,
                port = parcel.readString()!!,
                driver = NetworkPrinterDriver.valueOf(parcel.readString()!!),
                encoding = parcelableCreator<PrinterEncoding>().createFromParcel(parcel),
            )
        }

        /**
         * Needed by the Parcelable contract for typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<NetworkPrinter?> {
            return arrayOfNulls(size)
        }
    }
}
