/*
 * Hosts the sign-in screen. Its presenter is a ConfigurationController obtained from an injected
 * ComponentLookup, so presentersFactory must already be set when the base class asks for the
 * presenter. Each time the screen starts, it tells the presenter to disable configuration. A
 * toolbar button opens the app settings screen.
 */
package com.fennerex.application.ui.screens.auth.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivitySignInBinding
import com.fennerex.application.ui.screens.settings.app.AppSettingsActivity
import app.injection2.ComponentLookup
import app.injection2.InjectingMvpActivity
import javax.inject.Inject
import app.ui.signin.ConfigurationController

class SignInActivity : InjectingMvpActivity<ConfigurationController>() {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, SignInActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK wipes the existing task, so sign-in becomes its only
                // activity; NEW_TASK also lets callers use a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignInBinding.inflate(layoutInflater)
    }

    override fun getErrorAnchor() = binding.root

    override fun createPresenter(): ConfigurationController {
        // The lookup result is cast, so a mismatched registration fails here with
        // ClassCastException.
        return presentersFactory.lookup(ConfigurationController::class.java) as ConfigurationController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, including a return from app settings.
        presenter.disableConfiguration()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.appSettingsButton.setOnClickListener {
            this@SignInActivity.startActivity(AppSettingsActivity.createIntent(this@SignInActivity))
        }
    }
}
