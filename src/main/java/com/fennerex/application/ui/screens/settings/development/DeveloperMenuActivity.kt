/*
 * Shows the developer menu screen. The view binding is inflated on first use, set as the content
 * view in onCreate and then used to configure its toolbar with the developer menu title. Other
 * screens start it with the intent built by the companion factory.
 */
package com.fennerex.application.ui.screens.settings.development

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import ua.`in`.checkbox.R
import app.ui.binding.DeveloperMenuBinding
import com.fennerex.application.ui.screens.base.BaseActivity
import kotlin.LazyThreadSafetyMode

/**
 * Activity presenting the developer menu.
 */
class DeveloperMenuActivity : BaseActivity() {

    /**
     * No locking is used because the binding is only read from lifecycle callbacks on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DeveloperMenuBinding.inflate(layoutInflater)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DeveloperMenuActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    /*
     * Internal methods.
     */

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar.toolbar
        configureToolbar(
            toolbar = toolbar,
            title = getString(R.string.settings_developer_menu),
        )
    }
}
