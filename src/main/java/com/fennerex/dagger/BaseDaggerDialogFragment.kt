/*
 * Injects plain dialog fragments with dagger.android on attach and lets child fragments find their
 * injector here.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.dialogs.base.dialog.BaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerDialogFragment : BaseDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Called before super.onAttach; the reverse order could let base attach code touch
        // lateinit fields before they are set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
