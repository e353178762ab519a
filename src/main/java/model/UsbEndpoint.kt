package model

/**
 * The USB ids a stored scale is found by when it is plugged in again.
 */
data class UsbEndpoint(
    val vendorId: Int,
    val productId: Int,
)
