/*
 * Gives bottom-sheet MVP dialogs their fields through dagger-android. The dialog is
 * member-injected when it attaches, then hands out its own injector so fragments nested inside it
 * can be injected from it.
 */
package com.fennerex.dagger.mvp

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.mvp.BaseBottomSheetMvpDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.messages.MessageDisplay
import app.base.BaseScreenPresenter

abstract class BaseDaggerBottomSheetMvpDialogFragment<V : MessageDisplay, P : BaseScreenPresenter> :
    BaseBottomSheetMvpDialogFragment<V, P>(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before the base class's
        // attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Child fragments injected through dagger-android find this dialog as a HasAndroidInjector
     * parent and use this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

}
