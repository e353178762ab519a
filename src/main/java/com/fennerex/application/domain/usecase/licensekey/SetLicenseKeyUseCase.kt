/*
 * Saves a license key string through PropertiesDataManager, running the save on the IO scheduler
 * and suspending the caller until it finishes. perform forwards straight to doWork, so either
 * entry point gives the same result.
 */
package com.fennerex.application.domain.usecase.licensekey

import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.common.usecase.UseCaseWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await
import app.common.util.SchedulersProvider

/**
 * Use case for setting the license key.
 *
 */
class SetLicenseKeyUseCase(
    private val propertiesDataManager: PropertiesDataManager,
    private val schedulersProvider: SchedulersProvider,
    ) : UseCaseWithData<String, Unit>() {

    /**
     * The input string reaches doWork, and then the data manager, unchanged.
     */
    override suspend fun perform(scope: CoroutineScope, input: String) = doWork(scope, input)

    /**
     * Sets the license key.
     */
    suspend fun doWork(
        scope: CoroutineScope,
        inputString: String
    ) {
        // subscribeOn moves the save onto the IO scheduler, and await suspends until the Rx source
        // finishes, rethrowing its error so a failed save reaches the caller.
        propertiesDataManager.saveLicenseKey(inputString)
            .subscribeOn(schedulersProvider.io())
            .await()
    }
}
