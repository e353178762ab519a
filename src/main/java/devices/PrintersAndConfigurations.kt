package devices

import com.fennerex.feature.printer.Printer
import com.fennerex.peripherals.domain.models.Scales

/**
 * Everything the peripherals screen lists: the printers (stored ones and built-in configurations)
 * and the scales.
 */
data class PrintersAndConfigurations(
    val printers: List<Printer>,
    val scales: List<Scales>,
) {
    /** The empty placeholder is shown only when there is neither a printer nor a scale. */
    val isNoDataVisible: Boolean
        get() = printers.isEmpty() && scales.isEmpty()
}
