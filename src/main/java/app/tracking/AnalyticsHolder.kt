package app.tracking

import android.content.Context
import com.fennerex.application.CashRegisterApplication

/**
 * Entry point to the analytics of the application, like `Firebase` for `Firebase.analytics`.
 */
object AnalyticsHolder {

    /** Context the analytics sink is bound to; available once the application is created. */
    val applicationContext: Context
        get() = CashRegisterApplication.requireApplicationContext()
}
