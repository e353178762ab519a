/*
 * Preference screen base with dagger.android injection at attach time; it also supplies the
 * injector that its own child fragments resolve.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BasePreferencesFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerPreferencesFragment : BasePreferencesFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Ordering this before super keeps @Inject fields available to any attach code in
        // BasePreferencesFragment.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
