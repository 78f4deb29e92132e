/*
 * Parcelable pair of Int counters, both defaulting to 0, written and read as two ints in
 * declaration order.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class SchedulingAndPresNoPassEntity(
    val presNoPass: Int=0,
    val scheduling: Int=0
):Parcelable{
    /**
     * The first int read fills presNoPass and the second fills scheduling, mirroring
     * writeToParcel; changing only one side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(presNoPass)
        parcel.writeInt(scheduling)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulingAndPresNoPassEntity> {
        override fun createFromParcel(parcel: Parcel): SchedulingAndPresNoPassEntity {
            return SchedulingAndPresNoPassEntity(parcel)
        }

        override fun newArray(size: Int): Array<SchedulingAndPresNoPassEntity?> {
            return arrayOfNulls(size)
        }
    }

}
