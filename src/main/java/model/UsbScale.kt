package model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennerex.feature.scales.usb.UsbScaleType

/**
 * A row of scales_usb. The endpoint is kept in the endpoint_vendorId and endpoint_productId
 * columns; both NULL means the scale has no endpoint yet.
 */
@Entity(tableName = "scales_usb")
data class UsbScale(
    @PrimaryKey
    val id: String,
    val name: String,
    val type: UsbScaleType,
    @Embedded(prefix = "endpoint_")
    val endpoint: UsbEndpoint?,
)
