/*
 * Calls printToAddress on the repository for the given id, then resets the default printer when
 * that id was the default.
 */
package com.fennerex.peripherals.domain.usecases

import repository.PrinterRepository

class RemovePrinterUseCase(
    private val printersRepository: PrinterRepository,
    private val defaultPrinterUseCase: DefaultPrinterUseCase,
) {

    suspend operator fun invoke(printerId: String?) {
        printersRepository.printToAddress(printerId)

        // Any other default printer id is left in place.
        if (defaultPrinterUseCase.getDefaultPrinterId() != printerId) {
            return
        }
        defaultPrinterUseCase.resetDefaultPrinter()
    }
}
