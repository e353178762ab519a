/*
 * Injects bottom sheet dialog fragments through dagger.android when attached and serves as the
 * injector host for their child fragments.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Must run before super.onAttach so @Inject fields are ready before base class attach code
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
