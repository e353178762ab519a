/*
 * Shows an inflated layout inside a base MVP activity, supplying a new AppViewModel as its
 * presenter and the binding root as the view the base class anchors errors to.
 */
package com.fennerex.application.ui.screens.constructor

import android.os.Bundle
import android.view.View
import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity
import app.ui.binding.ConstructorActivityBinding
import kotlin.LazyThreadSafetyMode
import viewmodel.AppViewModel

class ConstructorActivity : BaseMvpActivity<AppViewModel>() {

    companion object {
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy ConstructorActivityBinding.inflate(layoutInflater)
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    /**
     * Builds a new instance on each call, and the base class decides when to call it.
     */
    override fun createPresenter(): AppViewModel {
        return AppViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }
}
