package com.fennerex.peripherals.domain.usecases

import app.config.Config
import com.fennerex.feature.printer.Printer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import repository.PrinterRepository

/**
 * Use case для получения всех доступных для печати принтеров
 *
 */
class GetAllPrintersUseCase(
    private val defaultPrinterUseCase: DefaultPrinterUseCase,
    private val printersRepository: PrinterRepository,
    private val printcenterConfiguration: Config,
) {

    private fun getPrinterConfigurations(): Flow<List<Printer>> {
        // The configurations are read once, when the flow is built; a null result becomes an empty
        // list so combine still emits.
        return flowOf(printcenterConfiguration.getConfigurations() ?: emptyList())
    }

    /**
     * Метод для получения всех доступных принтеров для печати
     *
     * @return [Flow] в списком [Printer] с конфигурацией доступных принтеров
     */
    operator fun invoke(): Flow<List<Printer>> {
        // Every emission sets the flag on each printer, so flags from earlier emissions are
        // cleared. If neither the stored id nor a built-in printer matches, no printer is marked.
        // Example: stored id "p2" is absent and p1 is built-in, so p1 is marked.
        return combine(
            printersRepository.observeStatus(),
            getPrinterConfigurations(),
            defaultPrinterUseCase.observeDefaultPrinterId(),
            transform = { printers, printerConfigurations, printerId ->
                val fullPrinterList = printers + printerConfigurations
                // Если принтер по умолчанию не найден, по умолчанию используется встроенный
                val printerIdWithDefaultFlagChecked = (
                    fullPrinterList.firstOrNull { it.id == printerId }
                        ?: fullPrinterList.firstOrNull { it.type.isBuildIn }
                    )?.id

                fullPrinterList.forEach { printer ->
                    printer.useAsDefault = printer.id == printerIdWithDefaultFlagChecked
                }
                fullPrinterList
            },
        )
    }
}
