/*
 * Callback-typed dialog base injected via AndroidInjectionHelper when attached, also acting as the
 * injector host for fragments it contains.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector

abstract class BaseModuleDaggerDialogFragmentWithCallback<C : Any> : BaseDialogFragmentWithCallback<C>(), HasAndroidInjector,
    HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Placed ahead of super.onAttach so the lateinit dispatcher and other injected fields are
        // set before base code runs.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
