package app.domain.model

import com.fennerex.application.domain.models.organization.OrganizationSettings
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.offline.DomainReceipt

/**
 * Extension form of [ReceiptMapperKt.toReceipt] for Kotlin callers.
 */
fun DomainReceipt.toReceipt(): Receipt = ReceiptMapperKt.toReceipt(this)

/**
 * Function form of the same mapping, for callers that pass the receipt as an argument.
 */
@JvmName("toReceiptOf")
fun toReceipt(domainReceipt: DomainReceipt): Receipt = ReceiptMapperKt.toReceipt(domainReceipt)

/**
 * Extension form of [ReceiptMapperKt.toOfflineReceipt]: the receipt as stored offline for the
 * given cashier and shift.
 */
fun Receipt.toOfflineReceipt(cashier: String?, shiftId: String): DomainReceipt =
    ReceiptMapperKt.toOfflineReceipt(this, cashier, shiftId)

/**
 * Extension form of [OrganizationSettingsMapper.toOrganizationSettings]; null when the stored row
 * cannot be mapped.
 */
fun OrganizationSettingsEntity.toOrganizationSettings(): OrganizationSettings? =
    OrganizationSettingsMapper.toOrganizationSettings(this)
