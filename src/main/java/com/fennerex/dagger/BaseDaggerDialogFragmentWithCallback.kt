/*
 * Dialog base with a callback type that is field-injected by dagger.android on attach and hosts
 * the injector used by its child fragments.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerDialogFragmentWithCallback<C : Any> : BaseDialogFragmentWithCallback<C>(), HasAndroidInjector {
    /**
     * Set in onAttach and returned by androidInjector() for child fragments; reading it earlier
     * throws.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
