/*
 * Event is a sealed Parcelable set of signals whose one subtype is the AuthorizationError object.
 * That object writes one int, and its Creator reads and discards that int to keep the parcel
 * position aligned. The Creator then returns the existing singleton, so identity checks still hold
 * after unparceling.
 */
package com.fennerex.application.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class Event: Parcelable {
    object AuthorizationError : Event() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationError> = Creator()

        class Creator : Parcelable.Creator<AuthorizationError> {
            override fun createFromParcel(parcel: Parcel): AuthorizationError {
                parcel.readInt()
                return AuthorizationError
            }

            override fun newArray(size: Int): Array<AuthorizationError?> = arrayOfNulls(size)

        }
    }
}
