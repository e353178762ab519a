/*
 * Shows a screen of sign-up instructions. The view binding is inflated lazily on first access, set
 * as the content view in onCreate, and then initViews configures the toolbar, the buttons and the
 * first step's text. The back and close buttons both just finish the activity. createIntent builds
 * the explicit Intent that callers use to open the screen.
 */
package com.fennerex.application.ui.screens.instruction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.android.setHtmlText
import com.fennerex.application.databinding.InstructionBinding
import com.fennerex.application.ui.screens.base.BaseActivity
import ua.`in`.checkbox.R

class InstructionActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be accessed from
     * one thread. Here its first access happens in onCreate on the main thread.
     */
    private val binding: InstructionBinding by lazy(LazyThreadSafetyMode.NONE) {
        InstructionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so it triggers inflation here, before initViews uses
        // the views.
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        setSupportActionBar(binding.toolbar)
        binding.backButton.setOnClickListener(::onBackClick)
        binding.step1Text.setHtmlText(getString(R.string.sign_up_instruction_step_1))
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, InstructionActivity::class.java)
        }
    }
}
