/*
 * Shows the about screen: the app version, plus tappable phone, email and owner-site rows that
 * hand off to other apps through intents. The layout binding is inflated lazily on first use, in
 * onCreate, and the same root serves as the error anchor. The presenter is a plain DefaultDialog
 * built directly, with no injection. The options menu adds a developers entry that opens the
 * developer menu.
 */
package com.fennerex.application.ui.screens.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import app.ui.shared.DefaultDialog
import app.common.util.ContextExtensionsKt.getAppVersion
import app.ui.binding.AboutBinding
import com.fennerex.application.ui.screens.base.mvp.BaseMvpActivity
import com.fennerex.application.ui.screens.settings.development.DeveloperMenuActivity
import com.fennerex.application.util.IntentUtil
import ua.`in`.checkbox.R

class AboutActivity : BaseMvpActivity<DefaultDialog>() {

    /**
     * NONE skips locking, which is fine as long as the binding is only touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AboutBinding.inflate(layoutInflater)
    }

    override fun getErrorAnchor() = binding.root

    override fun createPresenter(): DefaultDialog = DefaultDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // The empty title keeps the toolbar free of text.
        setToolbarTitle(binding.toolbarLayout.toolbar, "")

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        showVersion()

        binding.phoneNumber.setOnClickListener { openLink(this, it) }
        binding.emailAddress.setOnClickListener { sendEmail(this, it) }
        binding.ownerSiteButton.setOnClickListener { openOwnerSite(this, it) }
    }

    private fun openLink(activity: AboutActivity, view: View) {
        // The number to dial is whatever text the view currently shows.
        val dialIntent = IntentUtil.createDialIntent(binding.phoneNumber.text.toString())
        // Checking first avoids ActivityNotFoundException on devices with no dialer; a short toast
        // is shown instead.
        if (IntentUtil.canResolveIntent(dialIntent, activity)) {
            activity.startActivity(dialIntent)
        } else {
            Toast.makeText(
                activity,
                R.string.error_no_handler_application_found,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun sendEmail(activity: AboutActivity, view: View) {
        // The chooser lets the user pick an email app, titled with the send-email button string.
        activity.startActivity(
            Intent.createChooser(
                IntentUtil.createEmailIntent(
                    activity, binding.emailAddress.text.toString()
                ),
                activity.getString(R.string.about_app_send_email_button)
            )
        )
    }

    private fun openOwnerSite(activity: AboutActivity, view: View) {
        // The URL comes from the owner_site string resource and opens with ACTION_VIEW.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.owner_site))
            )
        )
    }

    private fun showVersion() {
        binding.versionText.text = getAppVersion(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_about, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_developers -> {
                startActivity(DeveloperMenuActivity.createIntent(this))
                // Returning true marks the item as handled; every other item falls through to the
                // superclass.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
