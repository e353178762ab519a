/*
 * Screen fragment base injected via AndroidInjectionHelper at attach, which then supplies the
 * injected dispatcher to its child fragments.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector

abstract class BaseModuleDaggerFragment : BaseFragment(), HasAndroidInjector, HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach keeps fields ready for attach code in BaseFragment.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
