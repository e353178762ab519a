/*
 * A function wrapper that returns the same fragment instance on every call.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
