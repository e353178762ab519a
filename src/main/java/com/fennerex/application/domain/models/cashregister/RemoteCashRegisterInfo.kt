/*
 * Describes one cash register as the remote API returns it. Gson fills each property from the JSON
 * key named in its SerializedName, and properties for keys that may be absent are nullable. The
 * type is Parcelable, so an instance can be put into a Bundle or Intent.
 */
package com.fennerex.application.domain.models.cashregister

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from every primary-constructor property.
 */
@Parcelize
data class RemoteCashRegisterInfo(
  @field:SerializedName("id") val id: String,
  @field:SerializedName("fiscal_number") val fn: String,
  @field:SerializedName("created_at") val createdAt: String,
  @field:SerializedName("updated_at") val updatedAt: String?,
  @field:SerializedName("number") val number: String?,
  @field:SerializedName("address") val address: String?,
  @field:SerializedName("title") val title: String,
  @field:SerializedName("offline_mode") val offlineMode: Boolean?,
  @field:SerializedName("stay_offline") val stayOffline: Boolean?,
  @field:SerializedName("has_shift") val hasShift: Boolean?,
  @field:SerializedName("has_qr_acquiring") val hasQrAcquiring: Boolean?,
  @field:SerializedName("has_internet_acquiring") val hasInternetAcquiring: Boolean?,
  @field:SerializedName("has_iban_acquiring") val hasIbanAcquiring: Boolean?,
  @field:SerializedName("vehicle_license_plate") val vehicleLicensePlate: String?
): Parcelable
