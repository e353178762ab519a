/*
 * Direction marker with exactly two constants, IN and OUT.
 */
package com.fennerex.application.domain.models.receipt

enum class SelsaBexType {
    IN, OUT
}
