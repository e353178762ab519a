/*
 * Hosts the cash register settings navigation graph. Back presses pop that graph's stack, and once
 * nothing is left the activity opens the cabinet space screen and finishes itself.
 */
package com.fennerex.application.ui.screens.cabinet.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import app.di4.DaggerActivity
import app.ui.binding.CashRegisterSettingsBinding
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity

internal class CashRegisterSettingsActivity : DaggerActivity() {
    /**
     * Inflated on first access in onCreate. The unsynchronized lazy is enough because only
     * main-thread lifecycle callbacks read it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CashRegisterSettingsBinding.inflate(layoutInflater) }

    override fun onBackPressed() {
        // Nothing left to pop: return to the cabinet space screen instead.
        if (!binding.navigationHost.findNavController().popBackStack()) {
            startActivity(CabinetSpaceActivity.createIntent(this))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashRegisterSettingsActivity::class.java)
        }
    }
}
