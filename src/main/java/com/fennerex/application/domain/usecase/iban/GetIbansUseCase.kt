/*
 * Builds the IBAN list shown to the user, with the organization details from the user's profile
 * attached to each entry. The profile and the IBANs are fetched concurrently as two async children
 * of the caller's scope. The profile's organization edrpou and title are then copied onto every
 * IBAN.
 */
package com.fennerex.application.domain.usecase.iban

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.application.domain.models.iban.IbanWithUserInfo
import com.fennerex.common.usecase.UseCase
import app.api2.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.rx2.await

class GetIbansUseCase(
    private val ibanDataManager: ApiService,
    private val profileDataManager: ProfileDataManager
) : UseCase<List<IbanWithUserInfo>>() {

    // Loads the user profile and the IBAN list in parallel, then joins them.
    override suspend fun load(scope: CoroutineScope): List<IbanWithUserInfo> {
        val userDeferred = scope.async {
            // firstElement keeps only the first profile emission, so the coroutine can finish even
            // if the profile stream goes on emitting.
            profileDataManager.getProfile(syncFromServerEnable = true).firstElement().awaitSingle()
        }
        val ibansDeferred = scope.async {
            ibanDataManager.getIbans().await()
        }

        val user = userDeferred.await()
        // The profile is already resolved here, so each IBAN is mapped with the same organization
        // values. For example, three IBANs give three entries that share one edrpou and one title.
        return ibansDeferred.await().map { iban ->
            IbanWithUserInfo(
                id = iban.id,
                name = iban.name,
                number = iban.number,
                edrpou = user.organization.edrpou,
                title = user.organization.title,
                paymentDescription = iban.paymentDescription
            )
        }
    }
}
