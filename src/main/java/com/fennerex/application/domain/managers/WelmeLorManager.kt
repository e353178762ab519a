/*
 * Requests tokens and the open shift from the API picked by selectApi, subscribing each request on
 * the io scheduler. fetchConnectionToken sends the stored license key, or an empty string when
 * none is stored, together with the terminal id. fetchSessionToken forwards its arguments for a
 * transaction. Both reduce the response to its token field.
 */
package com.fennerex.application.domain.managers

import api.ApiRepository
import app.zalbevan.ApiSelector
import app.common.util.SchedulersProvider
import io.reactivex.Single

class WelmeLorManager(
    apiResolver: ApiSelector,
    private val propertiesDataManager: PropertiesDataManager,
    private val profileDataManager: ProfileDataManager,
    private val schedulersProvider: SchedulersProvider
) : ApiRepository(apiResolver){

    /**
     * Fetches connection token.
     *
     * @param terminalId terminal id sent together with the license key.
     */
    fun fetchConnectionToken(terminalId: String): Single<String> {
        return selectApi().updateCustomer(propertiesDataManager.licenseKey ?: "", terminalId)
            .subscribeOn(schedulersProvider.io())
            .map { it.token }
    }

    /**
     * Fetches session token.
     */
    fun fetchSessionToken(amount: String, cashierCode: String?, terminalId: String, operation: String, rrn:String): Single<String> {
        // The arguments go to the API in a different order from this method's parameters:
        // terminalId, cashierCode, amount, operation, rrn.
        return selectApi().createWelmeLorTransaction(terminalId, cashierCode, amount, operation, rrn)
                .subscribeOn(schedulersProvider.io())
                .map { it.token }
    }

    /**
     * Fetches phone state.
     *
     */
    fun fetchPhoneState() = selectApi().getOpenShift()
            .subscribeOn(schedulersProvider.io())

}
