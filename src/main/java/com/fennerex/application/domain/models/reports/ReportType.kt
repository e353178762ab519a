/*
 * Report kinds Z and X, each with a name string resource and an icon drawable resource.
 */
package com.fennerex.application.domain.models.reports

import ua.`in`.checkbox.R

enum class ReportType(val nameRes: Int, val iconRes: Int) {
    Z(R.string.report_z_name, R.drawable.ic_z_report),
    X(R.string.report_x_name, R.drawable.ic_x_report);
}
