package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerDialogFragmentWithCallback<C : Any> : BaseDialogFragmentWithCallback<C>(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Calling this before onAttach has run throws UninitializedPropertyAccessException, because
     * the lateinit field is only set by the inject call.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
