/*
 * Adds dagger.android field injection on attach to the callback-typed bottom sheet dialog base,
 * and exposes the injected dispatcher so child fragments can be injected from this one.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerBottomSheetDialogFragmentWithCallback<C : Any> : BaseBottomSheetDialogFragmentWithCallback<C>(),
    HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injecting first means fields are set before the base class's onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
