/*
 * Bottom sheet dialog base injected on attach through AndroidInjectionHelper instead of
 * AndroidSupportInjection, and exposing its injected dispatcher as the injector for child
 * fragments.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector

abstract class BaseModuleDaggerBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), HasAndroidInjector,
    HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Done before super.onAttach so injected fields are set before base attach code runs.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
