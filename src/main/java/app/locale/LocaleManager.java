/*
 * Keeps the app's Lingver locale in step with the "language" entry in the default shared
 * preferences. setupLocale initialises Lingver on the Application and calls applyLocale only when
 * Lingver's current locale differs from the stored one. applyLocale then either sets the stored
 * locale or switches Lingver to follow the system. applySavedLocale re-applies Lingver's current
 * locale after creating and destroying a WebView, and ignores any exception.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import com.yariksoffice.lingver.Lingver;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ua.in.checkbox.R;

public final class LocaleManager {

    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {}

    /**
     * Returns null when nothing is stored, when StringsKt.isBlank accepts the code, or when the code equals
     * the language_code_system string.
     */
    private final String getSavedLanguage(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "getDefaultSharedPreferences(...)");
        String languageCode = sharedPrefs.getString("language", null);
        return languageCode == null
            || StringsKt.isBlank(languageCode)
            || Intrinsics.areEqual(languageCode, context.getString(R.string.language_code_system)) ? null : languageCode;
    }

    private final Locale getSavedLocale(Context context) {
        String languageCode = getSavedLanguage(context);
        // The country is always "UA", so a stored "en" becomes the locale en_UA; a null language
        // gives a null locale.
        return languageCode != null ? new Locale(languageCode,
                "UA") : null;
    }

    public final void applySavedLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The throwaway WebView is built and destroyed before the locale is re-applied, so
            // re-applying is the last step.
            new WebView(context).destroy();
            applyCurrentLocale(context);
        } catch (Exception exception) {
            // Failures are ignored
        }


    }

    public final void setupLocale(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Lingver.init(app);
        Locale currentLocale = Lingver.getInstance().getLocale();
        Locale savedLocale = getSavedLocale(app);
        // A null savedLocale differs from any non-null current locale, so a missing preference
        // still reaches applyLocale and its follow-system branch.
        if (!Intrinsics.areEqual(currentLocale, savedLocale)) {
            applyLocale(app);
        }
    }

    public final void applyCurrentLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Lingver lingver = Lingver.getInstance();
        // Feeds Lingver's own current locale back into setLocale for this context, so the
        // preferences are not read here.
        lingver.setLocale(context, lingver.getLocale());
    }

    public final void applyLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale savedLocale = getSavedLocale(context);
        // Null covers an absent preference, a blank one and the system marker alike.
        if (savedLocale == null) {
            Lingver.getInstance().setFollowSystemLocale(context);
        }
        else {
            Lingver.getInstance().setLocale(context, savedLocale);
        }
    }
}
