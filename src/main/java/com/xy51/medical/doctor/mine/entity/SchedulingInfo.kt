/*
 * Holds one scheduling record (count, arrangeDay, doctorId, id and numberCount) as an Android
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: count as an int,
 * then the four strings in declaration order.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class SchedulingInfo(
    val count: Int,
    val arrangeDay: String,
    val doctorId: String,
    val id: String,
    val numberCount: String
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(arrangeDay)
        parcel.writeString(doctorId)
        parcel.writeString(id)
        parcel.writeString(numberCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulingInfo> {
        override fun createFromParcel(parcel: Parcel): SchedulingInfo {
            // Reads the fields back in write order, so adding or reordering a field means changing
            // both methods. A null in any string slot makes !! throw.
            return SchedulingInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SchedulingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
