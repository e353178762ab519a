/*
 * Three priority levels, with ordinals 0 for LOW through 2 for HIGH.
 */
package com.fennerex.common.datatypes

enum class ErrorPriority {
    LOW, MEDIUM, HIGH
}
