/*
 * Places each subclass's content under a shared toolbar: onCreate sets the toolbar container
 * layout as the content view, then adds createContentView's root inside its container and makes
 * the toolbar's start icon go back.
 */
package com.fennerex.application.ui.screens.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fennerex.application.ui.widgets.AppToolbar
import ui.binding.ContainerToolbarBinding
import kotlin.LazyThreadSafetyMode

abstract class BaseToolbarActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must stay on one thread, here
     * onCreate.
     */
    private val binding : ContainerToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContainerToolbarBinding.inflate(layoutInflater) }

    protected fun getToolbar() : AppToolbar = binding.toolbar

    /**
     * Called once per onCreate, after the toolbar layout is already the content view.
     */
    protected abstract fun createContentView(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        binding.toolbar.onStartIconClickListener = { onBackPressed() }
        binding.container.addView(createContentView().root)
    }
}
