package com.fennerex.peripherals.domain.usecases

import app.logging.Logger
import kotlinx.coroutines.flow.first

/**
 * Класс utilCase, в котором определяется, нужно ли показывать пользователю экран добавления принтера
 */
class IsNeedToShowAddPrinterInstructionUseCase(
    private val getAllPrintersUseCase: GetAllPrintersUseCase,
) {

    /**
     * Метод, определеящий нужно ли показывать пользователю экран добавления принтера
     * @return: True если сейчас разпознанных принтеров нет (можно показать
     * экран добавления принтера), false в любом другом случае
     */
    suspend operator fun invoke(): Boolean {
        try {
            // Only the first combined emission is checked, so this waits until every source has
            // emitted once.
            return getAllPrintersUseCase()
                .first()
                .isEmpty()
        } catch (e: Exception) {
            Logger.logWarning("An error occurred when trying to get all printers", e)
        }
        // On any failure this returns false, so the instruction screen is not shown when printers
        // cannot be read.
        return false
    }
}
