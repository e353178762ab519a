/*
 * Gives the callback-carrying bottom-sheet MVP dialog its injection at attach time through
 * AndroidInjectionHelper.injectFragment. It then returns the injected androidInjector to anything
 * that asks this dialog for an injector. The class is also marked as HasModuleAndroidInjector.
 */
package com.fennerex.dagger.mvp

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.mvp.BaseBottomSheetMvpDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector
import javax.inject.Inject
import app.ui.messages.MessageDisplay
import app.base.BaseScreenPresenter

abstract class BaseModuleDaggerBottomSheetMvpDialogFragmentWithCallback<C : Any, V : MessageDisplay, P : BaseScreenPresenter> :
    BaseBottomSheetMvpDialogFragmentWithCallback<C, V, P>(), HasAndroidInjector, HasModuleAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Done before super.onAttach so base-class attach code runs with injected fields in place.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    /**
     * Because the field is lateinit, calling this before onAttach has injected the dialog throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
