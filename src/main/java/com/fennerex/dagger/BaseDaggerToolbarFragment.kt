package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BaseToolbarFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerToolbarFragment : BaseToolbarFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Throws if read before onAttach, because androidInjector is lateinit and only the inject call
     * above sets it.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
