/*
 * Sends terminal errors and plain messages to the Firebase Realtime Database under a node named by
 * the license key. Each entry is keyed by the current formatted time. Both callbacks do nothing
 * while no license key is set.
 */
package com.fennerex.application.domain.managers.errors.logger

import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.common.formatter.DateDisplayFormat
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import app.formatting.formatDateWith
import app.errors.di.TerminalErrorListener
import java.util.Date

class TerminalErrorsManager(
    private val propertiesDataManager: PropertiesDataManager,
) : TerminalErrorListener {

    /**
     * Firebase.database is resolved on first use, so building this manager does not touch
     * Firebase.
     */
    private val database = lazy { Firebase.database }

    private fun getDatabase(): FirebaseDatabase {
        return database.value
    }

    override fun onError(error: TerminalErrorModel) {
       val databaseRef = propertiesDataManager.licenseKey ?: return
        val date = Date().formatDateWith(DateDisplayFormat.REQUEST_DATETIME_FORMAT)
        // Equal timestamp strings map to one child, so a later write replaces an earlier one.
        getDatabase().getReference(databaseRef).child(date).setValue(error)
    }

    override fun onMessage(event: String) {
       val databaseRef = propertiesDataManager.licenseKey ?: return
        val date = Date().formatDateWith(DateDisplayFormat.REQUEST_DATETIME_FORMAT)
        getDatabase().getReference(databaseRef).child(date).setValue(event)
    }
}
