/*
 * Exception for missing extras, plus a helper that builds its message.
 */
package com.fennerex.application.ui.util.extras

class ExtrasExpectsException(message: String) : RuntimeException(message) {
    companion object {
        /**
         * Returns null for no keys; keys a and b give "Extra expects, but not found: a; b;".
         */
        fun buildMessage(vararg extras: String): String? =
            if (extras.isNotEmpty()) StringBuilder(
                "Extra expects, but not found:"
            ).apply {
                extras.forEach { extraKey ->
                    append(" ").append(extraKey).append(";")
                }
            }.toString() else null
    }
}
