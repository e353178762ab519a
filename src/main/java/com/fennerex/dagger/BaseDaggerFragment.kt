package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerFragment : BaseFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection happens on every attach, so a fragment re-attached after a detach is injected
        // again.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
