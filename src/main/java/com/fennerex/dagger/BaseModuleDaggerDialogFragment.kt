/*
 * Dialog base that injects itself through AndroidInjectionHelper on attach and gives child
 * fragments its injected dispatcher.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.di4.AndroidInjectionHelper
import app.di4.HasModuleAndroidInjector

abstract class BaseModuleDaggerDialogFragment : BaseDialogFragment(), HasAndroidInjector, HasModuleAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Must precede super.onAttach, since base attach code may rely on the injected fields, and
        // androidInjector() throws if read before this runs.
        AndroidInjectionHelper.injectFragment(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
