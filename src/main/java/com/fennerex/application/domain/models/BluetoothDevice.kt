/*
 * Holds a Bluetooth device's name and address as an immutable value.
 */
package com.fennerex.application.domain.models

data class BluetoothDevice(
        val name: String,
        val address: String
)
