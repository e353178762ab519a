/*
 * Injects the preferences-screen MVP fragment with dagger-android during onCreate and exposes the
 * fragment's injector to nested fragments. Nothing injected is available before onCreate.
 */
package com.fennerex.dagger.mvp

import android.os.Bundle
import com.fennerex.application.ui.screens.base.mvp.BasePreferencesMvpFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.view.BasePresenter
import app.view.PaymentFormatView

abstract class BaseDaggerPreferencesMvpFragment<V : PaymentFormatView, P : BasePresenter<*>> :
    BasePreferencesMvpFragment<V, P>(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so that the base class's create logic can rely on
        // injected members.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

}
