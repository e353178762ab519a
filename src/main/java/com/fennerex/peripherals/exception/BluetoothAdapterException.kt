/*
 * Exception type that only carries a message string, which it hands to the base Exception.
 */
package com.fennerex.peripherals.exception

class BluetoothAdapterException(message: String) : Exception(message)
