package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BasePreferencesFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerPreferencesFragment : BasePreferencesFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so nothing the superclass does while
        // attaching sees them unset.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
