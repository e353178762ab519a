package com.fennerex.application.domain.models.cashregister

import android.os.Parcelable
import em.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so every constructor property must stay a parcelable type. Only id, fn, createdAt
 * and title are required; every other field may be null.
 */
@Parcelize
data class RemoteCashRegisterInfo(
  @field:c_2("id") val id: String,
  @field:c_2("fiscal_number") val fn: String,
  @field:c_2("created_at") val createdAt: String,
  @field:c_2("updated_at") val updatedAt: String?,
  @field:c_2("number") val number: String?,
  @field:c_2("address") val address: String?,
  @field:c_2("title") val title: String,
  @field:c_2("offline_mode") val offlineMode: Boolean?,
  @field:c_2("stay_offline") val stayOffline: Boolean?,
  @field:c_2("has_shift") val hasShift: Boolean?,
  @field:c_2("has_qr_acquiring") val hasQrAcquiring: Boolean?,
  @field:c_2("has_internet_acquiring") val hasInternetAcquiring: Boolean?,
  @field:c_2("has_iban_acquiring") val hasIbanAcquiring: Boolean?,
  @field:c_2("vehicle_license_plate") val vehicleLicensePlate: String?
): Parcelable
