package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so injected fields, including androidInjector,
        // are set before any base attach logic reads them.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
