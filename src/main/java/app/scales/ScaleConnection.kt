package app.scales

import scales.UsbScale

/**
 * The connection to the scales that the weighing screen holds: the USB scale it created and
 * connected to an endpoint.
 */
typealias ScaleConnection = UsbScale
