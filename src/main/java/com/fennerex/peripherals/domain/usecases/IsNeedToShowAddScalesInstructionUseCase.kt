package com.fennerex.peripherals.domain.usecases

import app.logging.Logger
import kotlinx.coroutines.flow.first

/**
 * Класс utilCase, в котором определяется, нужно ли показывать пользователю экран добавления весов
 */
class IsNeedToShowAddScalesInstructionUseCase(
    private val getAllScalesUseCase: GetAllScalesUseCase,
) {
    /**
     * Метод, определеящий нужно ли показывать пользователю экран добавления весов
     * @return: True если сейчас разпознанных весов нет (можно показать
     * экран добавления весов), false в любом другом случае
     */
    suspend operator fun invoke(): Boolean {
        try {
            // Only the first combined emission is checked, so this waits until both sources have
            // emitted once.
            return getAllScalesUseCase()
                .first()
                .isEmpty()
        } catch (e: Exception) {
            Logger.logWarning("An error occurred when trying to get all scales", e)
        }
        // On any failure this returns false, so the instruction screen is not shown when scales
        // cannot be read.
        return false
    }
}
