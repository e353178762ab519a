/*
 * Starts an external app by its package name, passes session data to it as intent extras, and
 * falls back to its store page when the app is not installed. launchWelmeLor and
 * launchWelmeLorSetup follow the same flow: fetch the launch intent, clear its flags, put the
 * extras, dump them into a text log, write a masked copy to the debug log, then start the app for
 * a result with request code 2. Each returns the dump text, or an empty string when the app was
 * not launched directly. maskSecrets replaces both token values in the dump before logging.
 */
package welmelor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import cabinet.welmelor.WelmeLorModel;

import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

public final class LaunchIntentHelper {
    public static final Companion Companion = new Companion(null);
    private static final String KEY_CONNECTION_TOKEN = "connection_token";
    private static final String KEY_DEVICE_SETUP_MODE = "device_setup_mode";
    private static final String KEY_INIT = "init";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String LOG_INTENT_END_LINE = "-------------------------------------------------------------------\n\r";
    private static final String LOG_INTENT_START = "LaunchIntent \n\r";
    /**
     * The package whose launch intent is looked up; both store links below point to the same id.
     */
    private static final String PACKAGE_NAME_URI = "by.iba.welmelor";
    private static final String pathTapToPhone = "https://play.google.com/store/apps/details?id=by.iba.welmelor";
    private static final String pathTapToPhoneInStore = "market://details?id=by.iba.welmelor";

    /**
     * The calling activity gets the app's result under request code 2. The returned string is the
     * extras dump as built, before masking.
     */
    public final String launchWelmeLor(WelmeLorModel welmeLorModel, Activity activity) {
        Set<String> keySet;
        Intrinsics.checkNotNullParameter(welmeLorModel, "welmeLorModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        StringBuilder intentLog = new StringBuilder();
        // This is null when the package is not installed or has no launcher activity, and that
        // case leads to the store fallback below.
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME_URI);
        if (launchIntentForPackage != null) {
            // Clears any flags the package manager set on the returned intent, so the intent
            // starts with none.
            launchIntentForPackage.setFlags(0);
            try {
                launchIntentForPackage.putExtra(KEY_TOKEN, welmeLorModel.getToken());
                launchIntentForPackage.putExtra(KEY_LOCALE, Locale.getDefault().getLanguage());
                launchIntentForPackage.putExtra(KEY_UID, welmeLorModel.getUid());
                // A connection token switches the app into device setup mode 3 and is passed along
                // with it.
                if (welmeLorModel.getConnectionToken() != null) {
                    launchIntentForPackage.putExtra(KEY_DEVICE_SETUP_MODE, 3);
                    launchIntentForPackage.putExtra(KEY_CONNECTION_TOKEN, welmeLorModel.getConnectionToken());
                }
                // The init extra is added, as true, only when the model reports that it is not yet
                // initialized.
                if (!welmeLorModel.isInit()) {
                    launchIntentForPackage.putExtra(KEY_INIT, true);
                }
            } catch (Exception exception) {
                // A failure while adding extras is logged, and the launch goes ahead with whatever
                // extras were already put.
                Logger.logWarningException(exception);
            }
            BaseBundle extras = launchIntentForPackage.getExtras();
            if (extras == null) {
                keySet = null;
            } else {
                keySet = extras.keySet();
            }
            // With no extras bundle, the method returns an empty string and does not start the
            // app.
            if (keySet == null) {
                return "";
            }
            intentLog.append(LOG_INTENT_START);
            intentLog.append(LOG_INTENT_END_LINE);
            // Each extra becomes one key=value line ended by \n\r, and its value is read back
            // through getExtras.
            for (String key : keySet) {
                intentLog.append(key);
                intentLog.append("=");
                BaseBundle extras2 = launchIntentForPackage.getExtras();
                intentLog.append(extras2 == null ? null : extras2.get(key));
                intentLog.append("\n\r");
            }
            intentLog.append(LOG_INTENT_END_LINE);
            Logger.debug(launchIntentForPackage.toString());
            // Only the masked copy of the dump goes to the log; Intent.toString above reports only
            // that extras exist, not their values.
            Logger.debug(maskSecrets(intentLog.toString(), launchIntentForPackage.getExtras()));
            activity.startActivityForResult(launchIntentForPackage, 2);
            return intentLog.toString();
        }
        // Reached when the app is missing. The market link is tried first, and if no activity can
        // open it, the web link is opened instead.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pathTapToPhoneInStore)));
            return "";
        } catch (ActivityNotFoundException e) {
            Logger.logWarningException(e);
            // This second attempt has no catch, so an ActivityNotFoundException here goes up to
            // the caller.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pathTapToPhone)));
            return "";
        }
    }

    /**
     * Launches the app straight into device setup mode and returns the same kind of extras dump,
     * or an empty string when the app was not launched directly.
     */
    public final String launchWelmeLorSetup(Activity activity, String bankId, String connectionToken) {
        Set<String> keySet;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        Intrinsics.checkNotNullParameter(connectionToken, "connectionToken");
        StringBuilder intentLog = new StringBuilder();
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME_URI);
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(0);
            try {
                // Unlike launchWelmeLor, this sends no token or init flag, and bankId travels
                // under the uid key.
                launchIntentForPackage.putExtra(KEY_LOCALE, Locale.getDefault().getLanguage());
                launchIntentForPackage.putExtra(KEY_CONNECTION_TOKEN, connectionToken);
                launchIntentForPackage.putExtra(KEY_DEVICE_SETUP_MODE, 3);
                launchIntentForPackage.putExtra(KEY_UID, bankId);
            } catch (Exception exception) {
                Logger.logWarningException(exception);
            }
            BaseBundle extras = launchIntentForPackage.getExtras();
            if (extras == null) {
                keySet = null;
            } else {
                keySet = extras.keySet();
            }
            if (keySet == null) {
                return "";
            }
            intentLog.append(LOG_INTENT_START);
            intentLog.append(LOG_INTENT_END_LINE);
            for (String key : keySet) {
                intentLog.append(key);
                intentLog.append("=");
                BaseBundle extras2 = launchIntentForPackage.getExtras();
                intentLog.append(extras2 == null ? null : extras2.get(key));
                intentLog.append("\n\r");
            }
            intentLog.append(LOG_INTENT_END_LINE);
            Logger.debug(launchIntentForPackage.toString());
            Logger.debug(maskSecrets(intentLog.toString(), launchIntentForPackage.getExtras()));
            activity.startActivityForResult(launchIntentForPackage, 2);
            return intentLog.toString();
        }
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pathTapToPhoneInStore)));
            return "";
        } catch (ActivityNotFoundException e) {
            Logger.logWarningException(e);
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pathTapToPhone)));
            return "";
        }
    }

    // Hides the token values in the extras dump before it is written to the log.
    private static String maskSecrets(String intentLog, BaseBundle extras) {
        if (extras == null) {
            return intentLog;
        }
        String masked = intentLog;
        // Each value is joined into the search text the same way StringBuilder.append wrote it
        // into the dump, so the key=value line matches exactly: with token abc, "token=abc"
        // becomes "token=***". A missing extra or a null bundle leaves the text unchanged.
        for (String key : new String[] {KEY_TOKEN, KEY_CONNECTION_TOKEN}) {
            Object value = extras.get(key);
            if (value != null) {
                masked = masked.replace(key + "=" + value, key + "=***");
            }
        }
        return masked;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
