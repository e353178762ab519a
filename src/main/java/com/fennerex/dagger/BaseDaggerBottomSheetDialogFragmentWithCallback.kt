package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import javax.inject.Inject
import supportinjection.SupportInjection

abstract class BaseDaggerBottomSheetDialogFragmentWithCallback<C : Any> : BaseBottomSheetDialogFragmentWithCallback<C>(),
    HasInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are ready when the base class and
        // subclasses run their attach steps.
        SupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
