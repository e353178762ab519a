/*
 * Holds bindable screen state, where uiInfo's callback sets the two visibility flags to opposite
 * values from whether the info has a license key.
 */
package com.fennerex.application.ui.screens.cabinet.settings.info

import androidx.databinding.ObservableBoolean
import cashregister.info.CashRegisterUiInfo
import com.fennerex.application.util.observable.ObservableDelegate

class CashRegisterInfoViewState {

    val infoHidden = ObservableBoolean(false)
    val infoVisible = ObservableBoolean(true)

    val uiInfo = ObservableDelegate(CashRegisterUiInfo()) { info ->
        infoHidden.set(!info.hasLicenseKey())
        infoVisible.set(info.hasLicenseKey())
    }

    val loading = ObservableBoolean(false)
}
