/*
 * Shows a support screen whose rows each launch an outside contact channel: a phone dialer, a
 * website or one of two messenger chats. The view binding is inflated lazily on first access and
 * handed to the base class through createContentView. Each click builds an implicit intent and
 * starts it. The two messenger handlers fall back to a store page when no installed app handles
 * their custom scheme.
 */
package com.fennerex.application.ui.screens.cabinet.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fennerex.application.ui.screens.base.BaseToolbarActivity
import app.ui.binding.SupportBinding
import kotlin.LazyThreadSafetyMode
import ua.`in`.checkbox.R

class SupportActivity : BaseToolbarActivity() {

    /**
     * NONE skips lazy's locking, since activity callbacks and click listeners run on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {

        return@lazy SupportBinding.inflate(layoutInflater)
    }

    override fun createContentView(): SupportBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        getToolbar().title = getString(R.string.support_title)

        binding.supportContactLayout.setOnClickListener {
            callSupport()
        }

        binding.websiteLayout.setOnClickListener {
            openWebsite()
        }

        binding.telegramLayout.setOnClickListener {
            openTelegram()
        }

        binding.viberLayout.setOnClickListener {
            openViber()
        }
    }

    private fun openWebsite() {
        openUrl("https://www.company.example")
    }

    private fun callSupport() {

        // ACTION_DIAL only fills the dialer with the number and the user still places the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:0800123456")
        }
        startActivity(intent)
    }

    // Falls back to the store page when the messenger app is not installed
    private fun openTelegram() {
        try {
            openUrl("tg://resolve?domain=support_bot")
        }
        catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=org.telegram.messenger")
        }
    }

    private fun openViber() {
        try {
            openUrl("viber://pa?chatURI=support_bot")
        }
        catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=com.viber.voip")
        }
    }

    /**
     * Shared by every link handler: startActivity throws ActivityNotFoundException when nothing
     * resolves the URI, and the messenger handlers catch that to open the store page.
     */
    private fun openUrl(url: String) {

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SupportActivity::class.java)
        }
    }
}
