/*
 * Shows the developer preference screen and forwards user actions on it to
 * DeveloperPreferencesPresenter. onCreatePreferences inflates the preference XML, binds each entry
 * by key and then attaches listeners, so the lateinit fields are set before any listener can run.
 * Log actions and the API URL reset go to the presenter, which calls back through the
 * IntentHandler methods implemented here to launch intents, show the log uploader or show the
 * restart dialog. Editing the API URL shows the restart dialog straight from the fragment.
 */
package com.fennerex.application.ui.screens.settings.development

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import ua.`in`.checkbox.R
import app.injection2.ComponentLookup
import app.logging.Logger
import app.settings.developer.IntentHandler
import config.AppEnvironment
import com.fennerex.application.ui.screens.settings.development.log.LogUploaderDialog
import com.fennerex.application.util.IntentUtil
import com.fennerex.dagger.mvp.BaseDaggerPreferencesMvpFragment
import ui.dialog.DialogHelper
import javax.inject.Inject

class DeveloperPreferencesFragment
    : BaseDaggerPreferencesMvpFragment<IntentHandler, DeveloperPreferencesPresenter>(), IntentHandler {

    companion object {

        /**
         * These are preference keys. Each must match a key in preferences_developer_menu, or
         * bindPreferences fails on its non-null assertion.
         */
        private const val KEY_API_URL = "api_url"
        private const val KEY_API_URL_RESET = "reset_api_url"
        private const val KEY_OPEN_LOG_FILE = "open_log"
        private const val KEY_PUBLISH_LOG_FILE = "publish_log"
        private const val KEY_WRITE_LOG_FILE = "write_log_in_file"
        private const val KEY_SHARE_LOG_FILE = "share_log"
        private const val KEY_CLEAR_LOG_FILE = "clear_log"
    }

    @Inject
    lateinit var presentersFactory: ComponentLookup

    private lateinit var apiUrlPreference: EditTextPreference
    private lateinit var resetApiUrlPreference: Preference
    private lateinit var writeToLogFilePreference: SwitchPreferenceCompat
    private lateinit var openLogFilePreference: Preference
    private lateinit var shareLogFilePreference: Preference
    private lateinit var publishLogFilePreference: Preference
    private lateinit var clearLogFilePreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences_developer_menu)
        bindPreferences()
        bindPreferenceListeners()
    }

    private fun bindPreferences() {
        apiUrlPreference = findPreference(KEY_API_URL)!!
        resetApiUrlPreference = findPreference(KEY_API_URL_RESET)!!
        writeToLogFilePreference = findPreference(KEY_WRITE_LOG_FILE)!!
        openLogFilePreference = findPreference(KEY_OPEN_LOG_FILE)!!
        shareLogFilePreference = findPreference(KEY_SHARE_LOG_FILE)!!
        publishLogFilePreference = findPreference(KEY_PUBLISH_LOG_FILE)!!
        clearLogFilePreference = findPreference(KEY_CLEAR_LOG_FILE)!!
        /**
         * The API preferences depend on the current environment.
         */
        val apiCategoryPreference = findPreference<PreferenceCategory>("api_category")!!
        // This is read once when the screen is created. The API category is hidden and its two
        // entries are disabled when the current environment does not allow API editing.
        apiCategoryPreference.isVisible = AppEnvironment.current().isApiEditable()
        apiUrlPreference.isEnabled = AppEnvironment.current().isApiEditable()
        resetApiUrlPreference.isEnabled = AppEnvironment.current().isApiEditable()

        // Initial visibility follows the stored switch state. Clearing the log stays visible
        // either way, while opening, sharing and publishing appear only when writing to the file
        // is on.
        openLogFilePreference.isVisible = writeToLogFilePreference.isChecked
        shareLogFilePreference.isVisible = writeToLogFilePreference.isChecked
        publishLogFilePreference.isVisible = writeToLogFilePreference.isChecked
    }

    private fun bindPreferenceListeners() {
        apiUrlPreference.setOnPreferenceChangeListener { preference, newValue ->
            onApiUrlChanged(preference, newValue)
        }
        resetApiUrlPreference.setOnPreferenceClickListener { preference ->
            onResetApiUrlClicked(preference)
        }
        writeToLogFilePreference.setOnPreferenceChangeListener { preference, newValue ->
            onWriteToLogFileChanged(preference, newValue)
        }
        openLogFilePreference.setOnPreferenceClickListener { preference ->
            onOpenLogFileClicked(preference)
        }
        shareLogFilePreference.setOnPreferenceClickListener { preference ->
            onShareLogFileClicked(preference)
        }
        publishLogFilePreference.setOnPreferenceClickListener { preference ->
            onPublishLogFileClicked(preference)
        }
        clearLogFilePreference.setOnPreferenceClickListener { preference ->
            onClearLogFileClicked(preference)
        }
    }

    private fun onApiUrlChanged(preference: Preference, newValue: Any?): Boolean {
        Logger.verbose("Api URL changed on $newValue")
        // Returning true lets the preference store the new URL, and dismiss() then shows the
        // restart confirmation dialog.
        dismiss()
        return true
    }

    private fun onResetApiUrlClicked(preference: Preference): Boolean {
        presenter.resetApiUrl()
        return true
    }

    private fun onWriteToLogFileChanged(preference: Preference, newValue: Any?): Boolean {
        // The switch delivers a Boolean, and this cast smart-casts newValue for the lines below.
        // Any other type would throw ClassCastException.
        newValue as Boolean
        presenter.setWriteLogToFile(newValue)
        // Applies the visibility rule from bindPreferences to the new value; for example, false
        // hides open, share and publish.
        openLogFilePreference.isVisible = newValue
        shareLogFilePreference.isVisible = newValue
        publishLogFilePreference.isVisible = newValue
        return true
    }

    private fun onOpenLogFileClicked(preference: Preference): Boolean {
        presenter.openLogFile()
        return true
    }

    private fun onShareLogFileClicked(preference: Preference): Boolean {
        presenter.shareLogFile()
        return true
    }

    private fun onPublishLogFileClicked(preference: Preference): Boolean {
        presenter.publishLogFile()
        return true
    }

    private fun onClearLogFileClicked(preference: Preference): Boolean {
        presenter.clearLogFile()
        return true
    }

    // Positive-button handler of the restart dialog built in dismiss().
    private fun onRestartDialogConfirmed(dialog: DialogInterface, which: Int) {
        restartApplication()
    }

    private fun restartApplication() {
        IntentUtil.restartApp(requireContext())
    }

    override fun getErrorAnchor(): View {
        return requireView()
    }

    override fun launchIntent(intent: Intent) {
        // resolveActivity returns null when no installed activity matches. In that case
        // startActivity would throw ActivityNotFoundException, so a warning is shown instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            showWarning(R.string.error_no_handler_application_found)
        }
    }

    override fun shareFile(uri: Uri) {
        // Called by the presenter when publishing the log. The uploader dialog is given the file
        // URI and hosted by this fragment's child fragment manager.
        LogUploaderDialog
            .newInstance(uri)
            .showAllowingStateLost(childFragmentManager)
    }

    // Shows a restart confirmation dialog. The positive button restarts the app, the negative one
    // has no listener, and the dialog is added to getDisposables() before it is shown.
    override fun dismiss() {
        DialogHelper
            .createDialogFromResources(
                requireContext(),
                R.string.settings_dev_restart_application_title,
                R.string.settings_dev_restart_application_message,
                R.string.settings_dev_restart_application_button_positive,
                R.string.settings_dev_restart_application_button_negative,
                this::onRestartDialogConfirmed,
                null
            )
            .apply { getDisposables().addDialogs(this!!) }
            .show()
    }

    /*
     * MVP methods.
     */

    override fun createPresenter(): DeveloperPreferencesPresenter {
        // The presenter comes from the injected lookup, so injection must have filled
        // presentersFactory before this runs, or the lateinit access throws.
        return presentersFactory.lookup(DeveloperPreferencesPresenter::class.java)
    }
}
