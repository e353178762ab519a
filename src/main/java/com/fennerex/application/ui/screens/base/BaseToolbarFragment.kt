/*
 * Frames each subclass screen inside a shared toolbar layout. onCreateView inflates the frame,
 * puts the view from createContentView into its inner container and returns the frame root.
 * onViewCreated then makes the toolbar's start icon trigger the activity's back press. toolbar and
 * requireToolbar read baseUi, so they work only after onCreateView has set it.
 */
package com.fennerex.application.ui.screens.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.createBinding
import ui.binding.ContainerToolbarBinding
import com.fennerex.application.ui.widgets.AppToolbar

abstract class BaseToolbarFragment : BaseFragment() {

    private var baseUi: ContainerToolbarBinding by createBinding()

    protected val toolbar: AppToolbar
        get() = baseUi.toolbar

    /** The call form of [toolbar] some screens use. */
    protected fun requireToolbar(): AppToolbar = toolbar

    private fun initUi() {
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
