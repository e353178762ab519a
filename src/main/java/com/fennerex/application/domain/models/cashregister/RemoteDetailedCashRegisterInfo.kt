/*
 * Describes the detailed form of a cash register from the remote API, with its current shift and
 * its branch nested as objects. Gson maps each property from the JSON key in its SerializedName.
 */
package com.fennerex.application.domain.models.cashregister

import com.fennerex.application.domain.models.Branch
import com.fennerex.application.domain.models.shift.Shift
import com.google.gson.annotations.SerializedName

/**
 * Unlike RemoteCashRegisterInfo, this type is not Parcelable, and here active, isTest, number and
 * updatedAt are declared non-null.
 */
data class RemoteDetailedCashRegisterInfo(
  @field:SerializedName("id") val id: String,
  @field:SerializedName("active") val active: Boolean,
  @field:SerializedName("fiscal_number") val fn: String,
  @field:SerializedName("created_at") val createdAt: String,
  @field:SerializedName("updated_at") val updatedAt: String,
  @field:SerializedName("number") val number: String,
  @field:SerializedName("is_test") val isTest: Boolean,
  @field:SerializedName("address") val address: String?,
  @field:SerializedName("offline_mode") val offlineMode: Boolean?,
  @field:SerializedName("stay_offline") val stayOffline: Boolean?,
  @field:SerializedName("shift") val shift: Shift?,
  @field:SerializedName("branch") val branch: Branch?
)
