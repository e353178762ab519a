/*
 * Shows the login onboarding slide and makes the tail of its description text a tap target that
 * opens a web page. onCreateView stores the inflated binding in ui, and onViewCreated then calls
 * linkifyDescription, which reads ui, so that order must hold. isDebug() decides both how many
 * trailing characters get the span and which address is opened.
 */
package com.fennerex.application.ui.screens.onboarding.slides

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragment.createBinding
import app.ui.binding.OnboardingFragmentLoginBinding
import ua.`in`.checkbox.R
import app.common.util.FlagsKt.isDebug

class OnboardingLoginFragment : Fragment() {
    private var ui: OnboardingFragmentLoginBinding by createBinding()

    companion object {}

    /**
     * Builds a spannable copy of the description string resource, attaches the click span and
     * installs it on the description view.
     */
    private fun linkifyDescription() {
        val link = SpannableString(context?.getText(R.string.onboarding_login_desc))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebsite()
            }
        }
        // The trailing characters of the description are the clickable link.
        if (isDebug()) {
            // Debug builds span the last 17 characters, so a 40-character text gets indices 23 to
            // 40. A text shorter than 17 gives a negative start, and setSpan throws.
            link.setSpan(clickableSpan, link.length - 17, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            link.setSpan(clickableSpan, link.length - 14, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ui.description.text = link
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan, so
        // openWebsite would not run.
        ui.description.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the link area from being tinted while pressed.
        ui.description.highlightColor = Color.TRANSPARENT
    }

    private fun openWebsite() {
        val url = if (isDebug()) Uri.parse("http://check.bank.example") else Uri.parse("http://my.vendor.example")
        // The ACTION_VIEW intent goes to whatever app handles the URL. If none does, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = OnboardingFragmentLoginBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkifyDescription()
    }
}
