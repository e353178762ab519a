package converter

import androidx.room.TypeConverter
import com.fennerex.feature.printer.model.BluetoothPrinterDriver
import com.fennerex.feature.printer.model.PaperType
import com.fennerex.feature.scales.usb.UsbScaleType

/**
 * Room type converters of the peripherals database: the enums are stored by constant name.
 * A null value is stored as NULL and read back as null.
 */
class Converters {

    @TypeConverter
    fun fromBluetoothDriver(driver: BluetoothPrinterDriver?): String? = driver?.name

    @TypeConverter
    fun toBluetoothDriver(value: String?): BluetoothPrinterDriver? =
        value?.let { BluetoothPrinterDriver.valueOf(it) }

    @TypeConverter
    fun fromPaperType(paperType: PaperType?): String? = paperType?.name

    @TypeConverter
    fun toPaperType(value: String?): PaperType? = value?.let { PaperType.valueOf(it) }

    @TypeConverter
    fun fromUsbScaleType(type: UsbScaleType?): String? = type?.name

    /**
     * Reads the constant name; a value written under one of the type's aliases is accepted too.
     */
    @TypeConverter
    fun toUsbScaleType(value: String?): UsbScaleType? =
        value?.let { v -> UsbScaleType.entries.find { it.name == v } ?: UsbScaleType.findByAlias(v) }
}
