package mapper

import com.fennerex.peripherals.domain.models.Scales
import model.UsbEndpoint
import model.UsbScale
import com.fennerex.feature.printer.bluetooth.BluetoothPrinter as BluetoothPrinterModel
import com.fennerex.feature.printer.network.NetworkPrinter as NetworkPrinterModel
import model.BluetoothPrinter as BluetoothPrinterEntity
import model.NetworkPrinter as NetworkPrinterEntity

/*
 * Conversions between the peripherals database rows (package model) and the domain models.
 * The default flag (useAsDefault) is not stored in the rows: it is read back as false and set
 * afterwards by the use cases from the stored default id.
 */

fun BluetoothPrinterModel.toEntity(): BluetoothPrinterEntity = BluetoothPrinterEntity(
    id = id,
    name = name,
    address = address,
    driver = driver,
    paperType = paperType,
    feedLine = feedLine,
    encoding = encoding,
)

fun BluetoothPrinterEntity.toModel(): BluetoothPrinterModel = BluetoothPrinterModel(
    id = id,
    name = name,
    paperType = paperType,
    feedLine = feedLine,
    address = address,
    driver = driver,
    encoding = encoding,
)

fun NetworkPrinterModel.toEntity(): NetworkPrinterEntity = NetworkPrinterEntity(
    id = id,
    name = name,
    host = host,
    port = port,
    driver = driver,
    paperType = paperType,
    feedLine = feedLine,
    encoding = encoding,
)

fun NetworkPrinterEntity.toModel(): NetworkPrinterModel = NetworkPrinterModel(
    id = id,
    name = name,
    paperType = paperType,
    feedLine = feedLine,
    host = host,
    port = port,
    driver = driver,
    encoding = encoding,
)

fun Scales.toEntity(): UsbScale = UsbScale(
    id = id,
    name = name,
    type = type,
    endpoint = endpoint?.let { UsbEndpoint(vendorId = it.vendorId, productId = it.productId) },
)

fun UsbScale.toModel(): Scales = Scales(
    id = id,
    name = name,
    type = type,
    endpoint = endpoint?.let { Scales.Endpoint(vendorId = it.vendorId, productId = it.productId) },
)
