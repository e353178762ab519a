/*
 * Four states of a Bluetooth job connector: None, Listen, Connecting and Connected.
 */
package com.fennerex.feature.printer.bluetooth.jobs.common.connector

internal enum class ConnectorState {

    None,

    Listen,

    Connecting,

    Connected
}
