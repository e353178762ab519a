/*
 * Base for MVP bottom sheet dialogs that pair a MessageDisplay view V with a BaseScreenPresenter
 * P, getting the module injector from RepositoryDefaults.
 */
package com.fennerex.peripherals.ui.screens.base

import app.base.BaseScreenPresenter
import app.ui.messages.MessageDisplay
import com.fennerex.dagger.mvp.BaseModuleDaggerBottomSheetMvpDialogFragment
import peripherals.di.RepositoryDefaults

abstract class BasePeripheralBottomSheetMvpDialogFragment<V : MessageDisplay, P : BaseScreenPresenter> :
    BaseModuleDaggerBottomSheetMvpDialogFragment<V, P>() {

    /**
     * This is the same injector source as the callback dialog base uses.
     */
    override fun moduleAndroidInjector() = RepositoryDefaults.moduleAndroidInjector()

}
