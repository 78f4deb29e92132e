package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class SchedulingEntityNew(
    var arrangeDay: String = "",
    var doctorId: String = "",
    var endTime: String = "",
    var id: String = "",
    var numberCount: String = "",
    var startTime: String = ""
) :  Parcelable {
    /** Bookings already made in this slot (digits; empty for a new slot). */
    var count: String = ""

    /** 1 while the day's bookings are open, 0 when closed. */
    var arrangeStatus: Int = 0

    /** The editor's marks, kept out of the request body: a row that failed the check, the count as loaded. */
    @Transient
    var isError: Boolean = false

    @Transient
    var numberCountCopy: String? = null

    /**
     * The six strings are written in declaration order and read back by position, so reordering
     * either side silently swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrangeDay)
        parcel.writeString(doctorId)
        parcel.writeString(endTime)
        parcel.writeString(id)
        parcel.writeString(numberCount)
        parcel.writeString(startTime)
        parcel.writeString(count)
        parcel.writeInt(arrangeStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulingEntityNew> {
        override fun createFromParcel(parcel: Parcel): SchedulingEntityNew {
            // The fields are non-null, so writeToParcel never writes a null. The !! only fails on
            // a parcel not produced by writeToParcel.
            return SchedulingEntityNew(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ).apply {
                count = parcel.readString()!!
                arrangeStatus = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<SchedulingEntityNew?> {
            return arrayOfNulls(size)
        }
    }
}
