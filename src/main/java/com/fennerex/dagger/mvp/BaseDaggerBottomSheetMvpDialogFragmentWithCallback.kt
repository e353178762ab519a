/*
 * Does the same dagger-android member injection as the plain bottom-sheet base, but on top of the
 * bottom-sheet base that also takes the type parameter C. It injects on attach, then exposes its
 * injector to nested fragments.
 */
package com.fennerex.dagger.mvp

import android.content.Context
import com.fennerex.application.ui.dialogs.base.bottomsheet.mvp.BaseBottomSheetMvpDialogFragmentWithCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.messages.MessageDisplay
import app.base.BaseScreenPresenter

abstract class BaseDaggerBottomSheetMvpDialogFragmentWithCallback<C : Any, V : MessageDisplay, P : BaseScreenPresenter> :
    BaseBottomSheetMvpDialogFragmentWithCallback<C, V, P>(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Ordering matters: if this came after super.onAttach, the base class would see
        // uninitialised lateinit fields during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Reading this before injection throws UninitializedPropertyAccessException, because the field
     * is lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
