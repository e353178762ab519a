/*
 * Lists the two acquiring kinds a terminal can have: internet or QR.
 */
package com.fennerex.application.domain.models.acquiring

enum class AcquiringType {
    INTERNET,
    QR
}
