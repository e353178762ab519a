/*
 * Models a tree of groups that Gson fills from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel writes five strings, then a presence flag, then, if children
 * exist, their count and each child recursively. createFromParcel reads in exactly that order, so
 * both methods must change together.
 */
package com.fennerex.application.domain.models.group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class Group(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("parent_id")
    val parentId: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("children")
    val children: List<Group>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            val id = parcel.readString()
            val name = parcel.readString()
            val description = parcel.readString()
            val parentId = parcel.readString()
            val imageUrl = parcel.readString()

            // A flag of 0 restores null children, which keeps null apart from an empty list.
            // Otherwise a count follows; for example 1, 2 and then two nested groups gives two
            // children.
            val groups = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val groups = ArrayList<Group>(size)
                for (i in 0 until size) {
                    groups.add(CREATOR.createFromParcel(parcel))
                }
                groups
            }

            // A null id or name in the parcel throws NullPointerException at these assertions.
            return Group(
                id!!,
                name!!,
                description,
                parentId,
                imageUrl,
                groups
            )
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(parentId)
        dest.writeString(imageUrl)
        if (children == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(children.size)
            for (item in children) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
