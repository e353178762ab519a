package com.fennerex.feature.printer.exception

/**
 * Ошибки в процессе печати
 */
class PrintException(message: String) : Exception(message)
