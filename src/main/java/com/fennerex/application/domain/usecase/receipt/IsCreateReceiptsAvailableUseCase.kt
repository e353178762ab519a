/*
 * Awaits ProfileDataManager's cash-register lookup by license key and returns its Boolean result
 * as is, with no further checks here.
 */
package com.fennerex.application.domain.usecase.receipt

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class IsCreateReceiptsAvailableUseCase(private val profileDataManager: ProfileDataManager) : UseCase<Boolean>() {

    override suspend fun load(scope: CoroutineScope) = profileDataManager.getCashRegisterByLicenseKey().await()

}
