package com.fennerex.application.domain.models.cashregister

import com.fennerex.application.domain.models.Branch
import com.fennerex.application.domain.models.shift.Shift
import em.c_2

/**
 * Unlike RemoteCashRegisterInfo this is not Parcelable. Here updatedAt and number are non-null,
 * and the shift and branch objects are nested and optional.
 */
data class RemoteDetailedCashRegisterInfo(
  @field:c_2("id") val id: String,
  @field:c_2("active") val active: Boolean,
  @field:c_2("fiscal_number") val fn: String,
  @field:c_2("created_at") val createdAt: String,
  @field:c_2("updated_at") val updatedAt: String,
  @field:c_2("number") val number: String,
  @field:c_2("is_test") val isTest: Boolean,
  @field:c_2("address") val address: String?,
  @field:c_2("offline_mode") val offlineMode: Boolean?,
  @field:c_2("stay_offline") val stayOffline: Boolean?,
  @field:c_2("shift") val shift: Shift?,
  @field:c_2("branch") val branch: Branch?
)
