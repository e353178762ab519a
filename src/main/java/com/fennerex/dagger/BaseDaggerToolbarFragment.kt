/*
 * Toolbar screen base injected by dagger.android during onAttach, also serving as the injector
 * host for fragments nested in it.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BaseToolbarFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerToolbarFragment : BaseToolbarFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so the base class sees populated fields.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
