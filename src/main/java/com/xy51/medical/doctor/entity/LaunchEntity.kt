/*
 * Holds one record of nullable strings and integers and makes it Parcelable by hand, so it can
 * travel in Android bundles and intents. writeToParcel and CREATOR must agree on field order
 * exactly. Each nullable Int is written as a presence flag followed by its value.
 */
package com.xy51.medical.doctor.entity

import android.os.Parcel
import android.os.Parcelable

data class LaunchEntity(
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpId: String? = null,
    val jumpType: Int? = null,
    val name: String? = null,
    val sort: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imgUrl)
        dest.writeString(jumpId)
        // A 0 flag marks null; a set value writes 1 and then the number, so jumpType 3 becomes the
        // ints 1, 3.
        if (jumpType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jumpType!!)
        }
        dest.writeString(name)
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchEntity> = object : Parcelable.Creator<LaunchEntity> {
            override fun createFromParcel(parcel: Parcel): LaunchEntity {
                // Reads fields in the order writeToParcel wrote them. Kotlin evaluates the
                // arguments left to right, so each flag readInt runs before the value readInt it
                // guards.
                return LaunchEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LaunchEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
