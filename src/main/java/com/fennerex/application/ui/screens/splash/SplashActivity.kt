/*
 * Shows a splash screen that first runs a feature check: when it passes, a confirmation dialog is
 * shown whose positive and negative buttons both close the activity, and otherwise a progress bar
 * is shown, the configured storage is cleared and, after a configured delay, the launch router's
 * intent is started and the splash finishes. The dialog's button result reaches this activity
 * through observeDialog, linked by the shared action key "rooted_device_action".
 */
package com.fennerex.application.ui.screens.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import ua.`in`.checkbox.R
import app.common.android.makeInvisible
import app.common.android.show
import app.common.util.FeatureChecker
import app.injection2.InjectingMvpActivity
import app.injection2.PresentersFactory
import app.splash.SplashViewModel
import app.ui.binding.SplashBinding
import com.fennerex.application.ui.dialogs.base.dialog.ConfirmationDialog
import com.fennerex.application.ui.util.dialog.observeDialog
import launcher.LaunchRouter
import app.config.AppConfig

class SplashActivity : InjectingMvpActivity<SplashViewModel>() {
    /**
     * Must be assigned before createPresenter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentersFactory: PresentersFactory
    lateinit var startAppRouter: LaunchRouter

    /**
     * Inflated on first access, whether from setContentView or getErrorAnchor; NONE skips locking,
     * so it must only be read on the main thread.
     */
    private val binding: SplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashBinding.inflate(layoutInflater)
    }

    companion object {}

    override fun getErrorAnchor(): ConstraintLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkRoot()
    }

    private fun checkRoot() {
        val showRootedDeviceDialog = FeatureChecker.INSTANCE.isEnabled(this)
        if (showRootedDeviceDialog) {
            // The listener is registered before the dialog is shown and uses the same action key,
            // so either button's result reaches it.
            supportFragmentManager.observeDialog(this, "rooted_device_action",
                    onPositiveClick = { finish() },
                    onNegativeClick = { finish() }
            )
            val dialog = ConfirmationDialog.create(
                    titleRes = R.string.device_rooted_title,
                    messageRes = R.string.device_rooted_desc,
                    action = "rooted_device_action")
            dialog.showDialog(supportFragmentManager)
        } else {
            initSplash()
        }
    }

    private fun initSplash() {
        binding.progressBar.show()
        // Runs on every launch that passes the check, before navigation.
        AppConfig.storage.clear()
        navigateAfterDelay()
    }

    private fun navigateAfterDelay() {
        val uiHandler = Handler(Looper.getMainLooper())
        val delay = AppConfig.splash.delayMillis

        // Runs on the main thread after the delay; finishing after starting the next activity
        // removes the splash from the back stack.
        uiHandler.postDelayed({
            binding.progressBar.makeInvisible()
            val intent = startAppRouter.createLaunchIntent()
            startActivityNoAnim(intent)
            finish()
        }, delay)
    }

    override fun createPresenter(): SplashViewModel {
        return presentersFactory.create(SplashViewModel::class.java)
    }
}
