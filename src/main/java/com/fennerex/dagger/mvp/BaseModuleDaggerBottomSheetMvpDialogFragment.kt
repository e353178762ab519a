/*
 * Like the plain dagger bottom-sheet dialog base, this injects on attach and exposes
 * androidInjector. The difference is that injection goes through
 * AndroidInjectionHelper.injectFragment rather than AndroidSupportInjection, and the class also
 * declares HasModuleAndroidInjector.
 */
package com.fennerex.dagger.mvp

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.mvp.BaseBottomSheetMvpDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector
import javax.inject.Inject
import app.ui.messages.MessageDisplay
import app.base.BaseScreenPresenter

abstract class BaseModuleDaggerBottomSheetMvpDialogFragment<V : MessageDisplay, P : BaseScreenPresenter> :
    BaseBottomSheetMvpDialogFragment<V, P>(), HasAndroidInjector, HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Must run before super.onAttach; if this call leaves androidInjector unset,
        // androidInjector() throws on first use.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

}
