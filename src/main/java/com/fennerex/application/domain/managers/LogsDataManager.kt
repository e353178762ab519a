/*
 * Uploads a local log file to Firebase Storage under a path that includes the user id, and reports
 * its state as a LoadingProgress stream. A null file finishes at once. A caller who is not logged
 * in, or a demo-allowed state, gets an error. Otherwise the stream emits Pending, then Progress
 * updates, then Finished, and completes.
 */
package com.fennerex.application.domain.managers

import android.net.Uri
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.LoadingProgress
import com.fennerex.application.exceptions.OperationRequireAuthorizationException
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Observable

class LogsDataManager(
    private val authorizationProvider: AuthorizationProvider,
    private val configurationDataManager: ConfigurationDataManager
) {

    fun uploadLogFile(logFile: Uri?, path: String, appendLogsSuffix: Boolean = false): Observable<LoadingProgress> {
        if (logFile == null) {
            // With no file, nothing is uploaded and no authorization check is made.
            return Observable.just(LoadingProgress.Finished)
        }
        if (!authorizationProvider.isLoggedIn() || configurationDataManager.isDemoAllowed()) {
            return Observable.error(OperationRequireAuthorizationException())
        }
        // The upload runs inside create, so each subscription starts its own upload.
        return Observable.create { emitter ->
            val storageRef = FirebaseStorage.getInstance().reference
            val uid = authorizationProvider.getCurrentUserId()!!
            // Example: path "logs" and uid "u1" give "logs/u1-logs" with the suffix, or "logs/u1"
            // without it. Each user therefore always writes to the same object name.
            val targetDir = if (appendLogsSuffix) "$path/$uid-logs" else "$path/$uid"
            val riversRef = storageRef.child(targetDir)
            emitter.onNext(LoadingProgress.Pending)
            riversRef.putFile(logFile)
                .addOnSuccessListener {
                    emitter.onNext(LoadingProgress.Finished)
                    emitter.onComplete()
                }
                .addOnFailureListener { e -> emitter.onError(e) }
                .addOnProgressListener { uploadTask ->
                    // percentage of bytes uploaded so far
                    val result = 100.0 * uploadTask.bytesTransferred / uploadTask.totalByteCount
                    // Example: 512 of 2048 bytes gives 25.0, which emits Progress(25). At zero
                    // bytes nothing is emitted, and toInt truncates, so 99.9 becomes 99.
                    if (result > 0) {
                        emitter.onNext(LoadingProgress.Progress(result.toInt()))
                    }
                }
        }
    }
}
