/*
 * Lets a User, parsed from JSON by the serialized field names, be passed between Android
 * components as a Parcel. writeToParcel lays the fields out in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so the two must change
 * together. Each nullable value is preceded by an int flag, and the nested Organization and
 * UserPermissions values are written and read by their own parcel code.
 */
package com.fennerex.application.domain.models.user

import android.os.Parcel
import android.os.Parcelable
import com.fennerex.application.domain.models.Organization
import com.fennerex.application.domain.models.SignatureType
import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(
    @SerializedName("id")
    val id: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("nin")
    val nin: String,
    @SerializedName("key_id")
    val keyId: String,
    @SerializedName("signature_type")
    val signatureType: SignatureType?,
    @SerializedName("is_test")
    val isTest: Boolean,
    @SerializedName("organization")
    val organization: Organization,
    @SerializedName("permissions")
    val permissions: UserPermissions? = UserPermissions(),
    @SerializedName("certificate_end")
    val certificateEnd: Date?
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(fullName)
        out.writeString(nin)
        out.writeString(keyId)
        // Flag 0 means the value is absent and nothing follows it. Flag 1 is followed by the enum
        // constant's name, which the reader turns back with valueOf, so reading throws if the name
        // matches no constant.
        if (signatureType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(signatureType.name)
        }
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isTest) 1 else 0)
        organization.writeToParcel(out, flags)
        if (permissions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            permissions.writeToParcel(out, flags)
        }
        // writeSerializable accepts null, so this field needs no presence flag.
        out.writeSerializable(certificateEnd)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                id = parcel.readString()!!,
                fullName = parcel.readString()!!,
                nin = parcel.readString()!!,
                keyId = parcel.readString()!!,
                signatureType = if (parcel.readInt() == 0) null else SignatureType.valueOf(parcel.readString()!!),
                isTest = parcel.readInt() != 0,
                organization = Organization.CREATOR.createFromParcel(parcel),
                permissions = if (parcel.readInt() != 0) UserPermissions.CREATOR.createFromParcel(parcel) else null,
                certificateEnd = parcel.readSerializable() as Date?
            )
        }

        /**
         * Parcel fills these empty slots when it reads an array of User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
