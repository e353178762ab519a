/*
 * Shared contract for offline request models, each exposing a nullable date.
 */
package com.fennerex.application.domain.models.receipt.offline

import java.util.Date

interface OfflineRequestModel {
    val date: Date?
}
