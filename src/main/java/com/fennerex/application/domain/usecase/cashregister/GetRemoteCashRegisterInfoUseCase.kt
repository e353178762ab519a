/*
 * Builds the cash register domain model from the remote register info and the user profile. load
 * starts both requests in the given scope at once, waits for each, then hands the user to the
 * register info's mapping.
 */
package com.fennerex.application.domain.usecase.cashregister

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.models.cashregister.toDomainModel
import com.fennerex.application.domain.models.user.User
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle

class GetRemoteCashRegisterInfoUseCase(
    private val profileDataManager: ProfileDataManager
) : UseCase<com.fennerex.application.domain.models.cashregister.CashRegisterInfo>() {

    override suspend fun load(scope: CoroutineScope): com.fennerex.application.domain.models.cashregister.CashRegisterInfo {
        // Profile and cash register info are requested concurrently
        val userDeferred = scope.async {
            // Only the first profile emission is used; if the stream completes empty, awaitSingle
            // throws NoSuchElementException.
            profileDataManager
                .getProfile(true)
                .firstElement().awaitSingle()
        }
        val remoteCashRegisterInfoDeferred = scope.async {
            profileDataManager.getRemoteCashRegisterInfo().await()
        }
        // Both requests are already running, so awaiting them in sequence costs no extra time; a
        // failure in either rethrows here and ends load.
        val user: User = userDeferred.await()
        val remoteCashRegisterInfo = remoteCashRegisterInfoDeferred.await()
        return remoteCashRegisterInfo.toDomainModel(user)
    }

}
