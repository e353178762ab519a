/*
 * Shows the app settings preference screen from R.xml.preferences_app and acts on
 * shared-preference changes: a new "language" reapplies the locale and restarts the app a second
 * later, and the shift-not-closed switch schedules or cancels a reminder through
 * ReminderScheduler. The view model's enabled flow sets whether the developer menu entry is
 * visible, and each value from its events flow shows a toast and is then cleared. The change
 * listener is registered in onResume and removed in onDestroyView. The hosting activity calls
 * refreshDeveloperMode to ask the view model to turn developer mode on.
 */
package com.fennerex.application.ui.screens.settings.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import com.fennerex.application.ui.screens.onboarding.OnBoardingActivity
import com.fennerex.application.ui.screens.settings.development.DeveloperMenuActivity
import com.fennerex.application.util.IntentUtil
import com.fennerex.dagger.BaseDaggerPreferencesFragment
import javax.inject.Inject
import app.locale.LocaleManager
import app.receiver.ReminderScheduler
import ua.`in`.checkbox.R
import app.settings.preferences.AppPreferencesViewModel

@Suppress("DEPRECATION")
class AppPreferencesFragment : BaseDaggerPreferencesFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    companion object

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var closeShiftReminderManager: ReminderScheduler

    /**
     * Built by the injected factory, so injection must finish before the first access, which
     * happens in onViewCreated or later.
     */
    private val viewModel: AppPreferencesViewModel by viewModels { viewModelsFactory }

    /**
     * Each lookup runs on first use, after onCreatePreferences has loaded the XML, and the !!
     * throws if the key is missing from that XML.
     */
    private val developerMenuPreference by lazy { findPreference<Preference>("developer_menu")!! }
    private val developerMenuButtonPreference by lazy { findPreference<Preference>("developer_menu")!! }
    private val helpMenuButtonPreference by lazy { findPreference<Preference>("help_menu")!! }
    private val closeShiftExtraPreference by lazy { findPreference<Preference>("close_shift_extra")!! }

    /**
     * Local copy of the last value from viewModel.enabled; it starts false, so the developer entry
     * stays hidden until the flow emits true.
     */
    private var developerModeEnabled = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_app)
    }

    fun refreshDeveloperMode() {
        // Does nothing once developer mode is on, so repeated calls after that point never reach
        // the view model.
        if (!developerModeEnabled) viewModel.acceptPolicy()
    }

    private fun updateDeveloperMode(enabled: Boolean) {
        developerModeEnabled = enabled
        developerMenuPreference.isVisible = developerModeEnabled
    }

    private fun initListeners() {
        launchWhenStarted {
            // Both collectors run inside launchWhenStarted, so no toast is shown and no visibility
            // update happens while the fragment is stopped.
            viewModel.events.collectFlow(this) {
                showToast(R.string.settings_developer_mode_enabled)
                viewModel.clearEvent()
            }
            viewModel.enabled.collectFlow(this) { enabled ->
                updateDeveloperMode(enabled)
            }
        }
    }

    private fun initClickListeners(context: Context) {
        // Applies the current flag at once, so the entry is hidden before the enabled flow first
        // emits.
        updateDeveloperMode(developerModeEnabled)
        // The close_shift_extra entry is hidden every time the view is created.
        closeShiftExtraPreference.isVisible = false
        developerMenuButtonPreference.setOnPreferenceClickListener {
            val intent = DeveloperMenuActivity.createIntent(context)
            startActivity(intent)
            return@setOnPreferenceClickListener true
        }
        helpMenuButtonPreference.setOnPreferenceClickListener {
            val intent = OnBoardingActivity.createIntent(context)
            startActivity(intent)
            return@setOnPreferenceClickListener true
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onResume; registering the same listener object again adds
        // no second callback.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { initClickListeners(it) }
        initListeners()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "language" -> {
                LocaleManager.INSTANCE.applyLocale(requireContext())
                showToast(R.string.app_settings_app_restarting_message)
                // Restart the app after a short delay so the new locale is applied
                Handler(Looper.getMainLooper()).postDelayed({
                    // requireContext runs when the delayed callback fires, 1000 ms later, so the
                    // fragment must still be attached then.
                    IntentUtil.restartApp(requireContext())
                }, 1000L)
            }
            "show_notification_shift_not_closed" -> {
                sharedPreferences?.run {
                    // Defaults to true, so a missing key counts as on and schedules the reminder.
                    if (getBoolean(key, true)) {
                        closeShiftReminderManager.scheduleReminder()
                    } else {
                        closeShiftReminderManager.cancelReminder()
                    }
                }
            }
        }
    }
}
