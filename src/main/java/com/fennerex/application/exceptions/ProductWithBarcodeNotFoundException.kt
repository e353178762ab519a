/*
 * Exception whose message defaults to null and which carries no ErrorInfo data.
 */
package com.fennerex.application.exceptions

class ProductWithBarcodeNotFoundException(
    message: String? = null
) : Exception(message)
