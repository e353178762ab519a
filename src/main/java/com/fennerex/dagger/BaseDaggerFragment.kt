/*
 * Screen fragment base that receives dagger.android field injection on attach and acts as the
 * injector host for nested fragments.
 */
package com.fennerex.dagger

import android.content.Context
import com.fennerex.application.ui.screens.base.BaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseDaggerFragment : BaseFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so injected fields exist when base attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
