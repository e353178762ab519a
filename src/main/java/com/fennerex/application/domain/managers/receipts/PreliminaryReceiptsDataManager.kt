/*
 * Resolves the signed-in user's id, then chains the matching PreliminaryReceiptsApi call on it, so
 * no receipt save, delete or load reaches the API without an id.
 */
package com.fennerex.application.domain.managers.receipts

import app.offline.api.PreliminaryReceiptsApi
import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import io.reactivex.Completable
import io.reactivex.Single

class PreliminaryReceiptsDataManager constructor(
    private val authorizationProvider: AuthorizationProvider,
    private val repository: PreliminaryReceiptsApi
) {

    // Emits the current user's id; fails if it is absent.
    private fun tokenSingle(): Single<String> {
        // Reading the id inside create defers it to subscription time, so each subscriber sees the
        // current user.
        return Single.create { emitter ->
            emitter.onSuccess(authorizationProvider.getCurrentUserId()!!)
        }
    }

    fun saveReceipt(receipt: PreliminaryReceipt):Completable{
        return tokenSingle().flatMapCompletable { id -> repository.storePreliminaryReceipt(id, receipt) }
    }

    fun deleteReceipt(id: String): Completable {
        // The receipt id goes first here and the user id second, unlike storePreliminaryReceipt.
        return tokenSingle().flatMapCompletable { uid -> repository.deletePreliminaryReceipt(id, uid) }
    }

    fun getAllReceipts(): Single<List<PreliminaryReceipt>> {
        return tokenSingle().flatMap { uid -> repository.loadPreliminaryReceipts(uid) }
    }
}
