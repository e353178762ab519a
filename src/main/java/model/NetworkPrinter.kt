package model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennerex.feature.printer.model.NetworkPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding

/**
 * A row of printer_network. The port is kept as text; the encoding is kept in the encoding_page
 * and encoding_charset columns. Whether the printer is the default one is not stored here.
 */
@Entity(tableName = "printer_network")
data class NetworkPrinter(
    @PrimaryKey
    val id: String,
    val name: String,
    val host: String,
    val port: String,
    val driver: NetworkPrinterDriver,
    val paperType: PaperType,
    val feedLine: Int,
    @Embedded(prefix = "encoding_")
    val encoding: PrinterEncoding,
)
