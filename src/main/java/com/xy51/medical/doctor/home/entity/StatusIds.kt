/*
 * Pairs a string id with an integer status and makes the pair parcelable by writing the id first
 * and then the status.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class StatusIds(val id: String, val status: Int) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; the !! makes a null id string fail on
     * unparceling.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusIds> {
            override fun createFromParcel(parcel: Parcel): StatusIds {
                return StatusIds(parcel)
            }

            override fun newArray(size: Int): Array<StatusIds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
