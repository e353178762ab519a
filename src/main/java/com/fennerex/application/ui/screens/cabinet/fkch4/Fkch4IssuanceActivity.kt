package com.fennerex.application.ui.screens.cabinet.fkch4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.ActivityFkch4IssuanceBinding
import com.fennerex.application.ui.screens.base.BaseActivity

/**
 * Hosts the FKCh-4 issuance flow: its navigation graph (nav_fkch4) leads from entering the amount
 * to processing it.
 */
class Fkch4IssuanceActivity : BaseActivity() {

    /** Inflated on first access, in onCreate on the main thread, so no locking is used. */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFkch4IssuanceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    companion object {

        /** The intent that opens the flow; it carries no extras. */
        fun start(context: Context): Intent = Intent(context, Fkch4IssuanceActivity::class.java)
    }
}
