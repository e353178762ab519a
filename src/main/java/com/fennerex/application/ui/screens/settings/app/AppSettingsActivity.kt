/*
 * Hosts the app settings screen: it uses AppSettingsBinding as content, titles the toolbar, and
 * passes a toolbar gesture on to the AppPreferencesFragment. createIntent builds the explicit
 * intent that opens it.
 */
package com.fennerex.application.ui.screens.settings.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennerex.application.ui.screens.base.BaseToolbarActivity
import app.ui.binding.AppSettingsBinding
import app.widget2.ViewExtensionsKt.setDoubleTapListener
import ua.`in`.checkbox.R

class AppSettingsActivity : BaseToolbarActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AppSettingsActivity::class.java)
        }
    }

    /**
     * Unsynchronized lazy; the layout is inflated on the first call to createContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AppSettingsBinding.inflate(layoutInflater) }

    private fun initUi() {
        getToolbar().title = getString(R.string.app_settings_title)
        setDoubleTapListener(getToolbar()) {
            // Only the callback value 5 triggers the refresh; other values are ignored.
            if (it == 5) {
                notifyPreferencesFragment()
            }
        }
    }

    private fun notifyPreferencesFragment() {
        // The non-null cast throws if no fragment has this id or if it is of another type.
        val fragment = supportFragmentManager.findFragmentById(R.id.preferencesFragment) as AppPreferencesFragment
        fragment.refreshDeveloperMode()
    }

    override fun createContentView(): AppSettingsBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }
}
