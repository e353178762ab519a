/*
 * Hosts the prepayment screens by inflating a generated view binding and setting its root as the
 * content view, while the companion builds an explicit intent that launches this activity.
 */
package com.fennerex.application.ui.screens.cabinet.prepayments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityPrePaymentsContainerBinding
import com.fennerex.application.ui.screens.base.BaseActivity

class PrePaymentsContainerActivity : BaseActivity() {

    /**
     * Created on first access in onCreate; the lazy takes no lock, so access is unsynchronized.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrePaymentsContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, PrePaymentsContainerActivity::class.java)
        }
    }

}
