/*
 * Carries a room id and two boolean flags across Android Parcel boundaries; writeToParcel and the
 * private Parcel constructor must keep the same field order, the string first and then the two
 * ints.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class ShowRoomFlagVo(
    val roomId: String,
    val showRoomFlag: Boolean,
    val callFlag: Boolean,
) : Parcelable {
    /**
     * Reads fields back in the order they were written; each flag is restored as true for any
     * nonzero int, and the !! makes a null roomId fail here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeInt(if (showRoomFlag) 1 else 0)
        parcel.writeInt(if (callFlag) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowRoomFlagVo> {
            override fun createFromParcel(parcel: Parcel): ShowRoomFlagVo {
                return ShowRoomFlagVo(parcel)
            }

            override fun newArray(size: Int): Array<ShowRoomFlagVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
