/*
 * Callback-typed bottom sheet base whose fields are injected on attach by AndroidInjectionHelper;
 * it implements both HasAndroidInjector and HasModuleAndroidInjector and returns its injected
 * dispatcher as the child injector.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.BaseBottomSheetDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector

abstract class BaseModuleDaggerBottomSheetDialogFragmentWithCallback<C : Any> :
    BaseBottomSheetDialogFragmentWithCallback<C>(), HasAndroidInjector, HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection comes first so that base class attach code finds its fields set.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
