/*
 * Describes a configured USB scale that can be passed between Android components as a Parcelable.
 */
package com.fennerex.peripherals.domain.models

import android.os.Parcelable
import com.fennerex.feature.scales.usb.UsbScaleType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scales(
    val id: String,
    val name: String,
    val type: UsbScaleType,
    val endpoint: Endpoint? = null,
    val useAsDefault: Boolean = false,
) : Parcelable {

    /**
     * Holds only the USB vendor and product IDs; the endpoint stays null unless a caller sets it.
     */
    @Parcelize
    data class Endpoint(
        val vendorId: Int,
        val productId: Int,
    ) : Parcelable
}
