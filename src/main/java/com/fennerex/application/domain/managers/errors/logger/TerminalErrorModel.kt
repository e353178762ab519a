/*
 * Describes one terminal error as a serializable record, with every field nullable and defaulted,
 * that TerminalErrorsManager stores in Firebase.
 */
package com.fennerex.application.domain.managers.errors.logger

import java.io.Serializable
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Keys in stored data that have no matching property are ignored when this class is read back.
 */
@IgnoreExtraProperties
data class TerminalErrorModel(
    val message: String? = null,
    val approvedCode: String? = null,
    val amount: Long? = null,
    val printData: String? = null,
    val date: String? = null,
    val terminalId: String? = null,
    val authCode: String? = null,
    val pan: String? = null,
    val model: String? = null
) : Serializable
