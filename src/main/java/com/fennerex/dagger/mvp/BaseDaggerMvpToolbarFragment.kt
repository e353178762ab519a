/*
 * Injects toolbar MVP fragments with dagger-android in onCreate, then serves the filled
 * androidInjector to child fragments. Injected fields are therefore unset during onAttach.
 */
package com.fennerex.dagger.mvp

import android.os.Bundle
import com.fennerex.application.ui.screens.base.mvp.BaseMvpToolbarFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.view.BasePresenter
import app.view.PaymentFormatView

abstract class BaseDaggerMvpToolbarFragment<V : PaymentFormatView, P : BasePresenter<*>> : BaseMvpToolbarFragment<V, P>(),
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is required: super.onCreate runs after injection, so the base sees injected
        // fields.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns the lateinit field, so it is valid only after onCreate has injected this fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
