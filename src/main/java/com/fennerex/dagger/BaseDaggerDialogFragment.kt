package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerDialogFragment : BaseDialogFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Keep injection ahead of super.onAttach. Moving it after would let base attach code see
        // uninjected fields.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
