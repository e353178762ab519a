package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.NewBaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class NewBaseDaggerDialogFragment : NewBaseDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // SupportInjection is called before super.onAttach so that injected members exist when the
        // base class attaches.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
