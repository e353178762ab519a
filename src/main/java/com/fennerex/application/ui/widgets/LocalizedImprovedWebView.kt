/*
 * A focusable WebView that has LocaleManager apply the app's current locale to its context when it
 * is constructed.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import app.locale.LocaleManager
import widget.FocusableWebView

class LocalizedImprovedWebView(
    context: Context,
    attrs: AttributeSet
) : FocusableWebView(context, attrs) {

    init {
        applyLocalization()
    }

    private fun applyLocalization() {
        LocaleManager.INSTANCE.applyCurrentLocale(context)
    }

}
