package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.NewBaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class NewBaseDaggerDialogFragment : NewBaseDialogFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // SupportInjection is called before super.onAttach so that injected members exist when the
        // base class attaches.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
