/*
 * Toolbar-framed variant of BaseMvpFragment. The final onCreateView inflates the frame, adds the
 * subclass's createContentView result to its inner container and returns the frame root.
 * onViewCreated, after super has run, makes the toolbar start icon trigger the activity's back
 * press.
 */
package com.fennerex.application.ui.screens.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import ui.binding.ContainerToolbarBinding
import app.mvp.BaseView
import app.mvp.MvpPresenterContract

abstract class BaseMvpToolbarFragment<V : BaseView, P : MvpPresenterContract> :
    BaseMvpFragment<V, P>() {

    private var baseUi: ContainerToolbarBinding by createBinding()

    private fun initUi() {
        // activity is null once detached, so a late tap does nothing.
        baseUi.toolbar.onStartIconClickListener = {
            activity?.onBackPressed()
        }
    }

    // Wraps the subclass content into the toolbar layout.
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        baseUi = ContainerToolbarBinding.inflate(inflater, container, false)

        createContentView(inflater, container).also {
            baseUi.container.addView(it)
        }
        return baseUi.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
}
