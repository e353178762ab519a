package model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennerex.feature.printer.model.BluetoothPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.printer.model.PrinterEncoding

/**
 * A row of printer_bluetooth. The encoding is kept in the encoding_page and encoding_charset
 * columns. Whether the printer is the default one is not stored here (see DefaultPrinterUseCase).
 */
@Entity(tableName = "printer_bluetooth")
data class BluetoothPrinter(
    @PrimaryKey
    val id: String,
    val name: String,
    val address: String,
    val driver: BluetoothPrinterDriver,
    val paperType: PaperType,
    val feedLine: Int,
    @Embedded(prefix = "encoding_")
    val encoding: PrinterEncoding,
)
