/*
 * Network form of organization settings, which Gson maps from snake_case JSON keys and which is
 * Parcelable so it can be passed between Android components. writeToParcel stores each boolean as
 * the int 1 or 0, followed by the nullable default branch. Creator reads the values back in that
 * same order and treats any nonzero int as true. All four flags are ints in the parcel, so
 * reordering only one side would swap their values without any error.
 */
package com.fennerex.application.domain.models.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteOrganizationSettings(
    @SerializedName("use_leftovers")
    val useLeftovers: Boolean,
    @SerializedName("use_disadvantage")
    val useDisadvantage: Boolean,
    @SerializedName("use_accounting_system")
    val useAccountingSystem: Boolean,
    @SerializedName("use_branches")
    val useBranches: Boolean,
    @SerializedName("default_branch")
    val defaultBranch: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (useLeftovers) 1 else 0)
        out.writeInt(if (useDisadvantage) 1 else 0)
        out.writeInt(if (useAccountingSystem) 1 else 0)
        out.writeInt(if (useBranches) 1 else 0)
        out.writeString(defaultBranch)
    }

    class Creator : Parcelable.Creator<RemoteOrganizationSettings> {
        override fun createFromParcel(parcel: Parcel): RemoteOrganizationSettings {
            // These are positional reads: the first four ints fill the boolean parameters in
            // declaration order, and the string comes last.
            return RemoteOrganizationSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoteOrganizationSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteOrganizationSettings> = Creator()
    }
}
