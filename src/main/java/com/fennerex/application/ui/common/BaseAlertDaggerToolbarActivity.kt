/*
 * Gives Dagger-injected toolbar activities the same offline status bar alert as the non-toolbar
 * base. onCreate reads configurationDataManager.isOfflineMode once and passes it to
 * updateOfflineAlert, which shows one alert that does not hide by itself, or hides and drops it.
 * It also lets a subclass supply its content view by overriding the binding property instead of
 * createContentView.
 */
package com.fennerex.application.ui.common

import offline.createOfflineAlert
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fede987.statusbaralert.StatusBarAlert
import app.di4.DaggerToolbarActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.common.util.SchedulersProvider
import ua.`in`.checkbox.R

abstract class BaseAlertDaggerToolbarActivity: DaggerToolbarActivity() {

    @Inject
    lateinit var configurationDataManager: ConfigurationDataManager

    /**
     * Non-null exactly while an alert is showing; cleared on hide so the next show builds a new
     * one.
     */
    private var statusBarAlert: StatusBarAlert? = null

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private val disposables3 = CompositeDisposable()

    /**
     * The content binding of screens that declare it as a property instead of overriding
     * [createContentView]; such screens override this with their binding.
     */
    protected open val binding: ViewBinding? = null

    /**
     * A subclass that overrides neither binding nor createContentView gets a NullPointerException
     * here, because binding stays null.
     */
    override fun createContentView(): ViewBinding = binding!!

    fun updateOfflineAlert(show: Boolean, text: String) {
        if (show) {
            // A second show while an alert is up is ignored, including any new text.
            if (statusBarAlert == null) {
                statusBarAlert = createOfflineAlert(this) {
                    // text and colours of the offline alert
                    withText(text)
                    withAlertColor(R.color.grey)
                    withTextColor(R.color.redDark)
                    autoHide(false)
                }
                statusBarAlert?.show()
            }
        } else {
            // Safe call: hiding with no alert showing does nothing.
            statusBarAlert?.hide()
            statusBarAlert = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The offline state is sampled only at creation; later changes need explicit
        // updateOfflineAlert calls.
        if (configurationDataManager.isOfflineMode) {
            updateOfflineAlert(true, getString(R.string.notification_channel_offline_title))
        } else {
            updateOfflineAlert(false, getString(R.string.notification_channel_offline_title))
        }
    }

    override fun onDestroy() {
        disposables3.dispose()
        super.onDestroy()
    }
}
