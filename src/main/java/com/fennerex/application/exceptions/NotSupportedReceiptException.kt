/*
 * Exception with no message and no ErrorInfo data, so callers can tell it apart only by its type.
 */
package com.fennerex.application.exceptions

class NotSupportedReceiptException : Exception()
