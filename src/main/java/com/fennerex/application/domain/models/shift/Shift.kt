/*
 * Holds a cash register shift as Gson reads it from JSON and as it is passed between Android
 * components as a Parcelable. It also converts in two directions: toEntityModel turns a Shift into
 * a ShiftEntity owned by a user id, and toShift rebuilds a Shift from an offline shift plus the
 * register it belongs to.
 */
package com.fennerex.application.domain.models.shift

import android.os.Parcelable
import com.fennerex.application.domain.models.CashRegister
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift
import com.fennerex.application.domain.models.reports.CommonReport
import com.fennerex.application.domain.models.tax.Tax
import com.fennerex.application.domain.models.user.User
import com.google.gson.annotations.SerializedName
import app.domain.model.ShiftEntity
import annotations.JsonExclude
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Gson maps each field to its snake_case JSON key. Only fiscalId has no wire name, and it is
 * marked with JsonExclude instead.
 */
@Parcelize
data class Shift(
    @SerializedName("id") val id: String,
    @SerializedName("serial") val serial: Long,
    @SerializedName("status") val status: ShiftStatus,
    @SerializedName("opened_at") val openedAt: Date?,
    @SerializedName("closed_at") val closedAt: Date?,
    @SerializedName("cash_register") val cashRegister: CashRegister,
    @SerializedName("z_report") val zReport: CommonReport? = null,
    @SerializedName("initial_transaction") val initialTransaction: ShiftTransaction?,
    @SerializedName("closing_transaction") val closingTransaction: ShiftTransaction?,
    @SerializedName("balance") val balance: Balance? = null,
    @SerializedName("taxes") val taxes: List<Tax>? = null,
    @SerializedName("cashier") val cashier: User? = null,
    @JsonExclude val fiscalId: String? = null,
) : Parcelable

/**
 * Values are passed by position, so their order must follow ShiftEntity's constructor, with userId
 * second. Taxes and fiscalId are not passed on.
 */
fun Shift.toEntityModel(
    userId: String,
) = ShiftEntity(
    id,
    userId,
    serial,
    status,
    openedAt,
    closedAt,
    cashRegister,
    zReport,
    initialTransaction,
    closingTransaction,
    balance,
    cashier,
)

/**
 * An offline shift brings no transactions, Z report, taxes or cashier, so those stay null. The
 * register is always built as MOBILE_APP from the info's id and fn, while fiscalId is carried
 * over.
 */
fun DomainOfflineShift.toShift(
    cashRegister: CashRegisterInfo,
) = Shift(
    id = id,
    serial = serial,
    status = status,
    openedAt = openedAt,
    closedAt = closedAt,
    cashRegister = CashRegister(cashRegister.id, cashRegister.fn, com.fennerex.application.domain.models.CashRegister.Type.MOBILE_APP),
    initialTransaction = null,
    closingTransaction = null,
    zReport = null,
    balance = balance,
    taxes = null,
    fiscalId = fiscalId,
)
