/*
 * Injects MVP fragments through AndroidInjectionHelper.injectFragment in onCreate and exposes the
 * injected androidInjector to children. Because this happens in onCreate, injected fields are
 * unset during onAttach.
 */
package com.fennerex.dagger.mvp

import android.os.Bundle
import com.fennerex.application.ui.screens.base.mvp.BaseMvpFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector
import javax.inject.Inject
import app.view.BasePresenter
import app.view.PaymentFormatView

abstract class BaseModuleDaggerMvpFragment<V: PaymentFormatView, P : BasePresenter<*>> : BaseMvpFragment<V, P>(), HasAndroidInjector,
    HasModuleAndroidInjector {

    @Inject
    lateinit var androidInjector : DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Precedes super.onCreate so the base class's create logic sees injected fields.
        AndroidInjectionHelper.injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
