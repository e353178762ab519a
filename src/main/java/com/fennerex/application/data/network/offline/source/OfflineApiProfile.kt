/*
 * Loads the signed-in user's profile from the offline user store as an RxJava Single.
 */
package com.fennerex.application.data.network.offline.source

import com.fennerex.application.domain.managers.auth.AuthorizationProvider
import com.fennerex.application.domain.models.user.User
import app.offline.factories.OfflineErrors
import app.offline.api.UserApi
import io.reactivex.Single

class OfflineApiProfile(
    private val userRepository: UserApi,
    private val authProvider: AuthorizationProvider

) {

    fun getProfile(): Single<User> {
        val uid = authProvider.getCurrentUserId()
        // A null or empty id fails immediately without querying the store; any later failure of
        // the lookup is replaced by the result of OfflineErrors.notPerformable().
        if (uid.isNullOrEmpty()) {
            return Single.error { OfflineErrors.notPerformable() }!!
        }

        return userRepository
            .findUser(uid)
            .toSingle()
            .onErrorResumeNext { _: Throwable -> OfflineErrors.notPerformable() }
    }
}
