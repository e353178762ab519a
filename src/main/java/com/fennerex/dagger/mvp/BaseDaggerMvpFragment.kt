/*
 * Injects MVP fragments with dagger-android and exposes the fragment's injector to its children.
 * Unlike the dialog bases, injection happens in onCreate, so injected fields are not yet available
 * during onAttach.
 */
package com.fennerex.dagger.mvp

import android.os.Bundle
import com.fennerex.application.ui.screens.base.mvp.BaseMvpFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.view.BasePresenter
import app.view.PaymentFormatView

abstract class BaseDaggerMvpFragment<V : PaymentFormatView, P : BasePresenter<*>> : BaseMvpFragment<V, P>(),
    HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the base class's create logic can already use injected
        // fields.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
