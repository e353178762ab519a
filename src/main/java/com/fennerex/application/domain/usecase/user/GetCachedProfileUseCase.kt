/*
 * Loads the cached user profile once by turning the profile manager's reactive source into a Flow
 * and suspending until its first value arrives.
 */
package com.fennerex.application.domain.usecase.user

import com.fennerex.application.domain.managers.ProfileDataManager
import com.fennerex.common.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

class GetCachedProfileUseCase(private val profileDataManager: ProfileDataManager) : UseCase<com.fennerex.application.domain.models.user.User>() {
    /**
     * first() cancels the source after one item and throws NoSuchElementException if the source
     * completes without emitting.
     */
    override suspend fun load(scope: CoroutineScope) =
        profileDataManager.getCachedProfile().asFlow().first()
}
