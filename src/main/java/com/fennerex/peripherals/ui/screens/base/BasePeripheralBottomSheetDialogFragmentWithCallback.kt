/*
 * Base for bottom sheet dialogs that hold a callback of type C; its only added behavior is taking
 * the module injector from RepositoryDefaults.
 */
package com.fennerex.peripherals.ui.screens.base

import com.fennerex.dagger.BaseModuleDaggerBottomSheetDialogFragmentWithCallback
import peripherals.di.RepositoryDefaults

abstract class BasePeripheralBottomSheetDialogFragmentWithCallback<C : Any> :
    BaseModuleDaggerBottomSheetDialogFragmentWithCallback<C>() {

    override fun moduleAndroidInjector() = RepositoryDefaults.moduleAndroidInjector()

}
