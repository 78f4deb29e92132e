/*
 * Carries a selection flag and a text entry as an Android Parcelable. writeToParcel and CREATOR
 * must use the same order: the flag as an int first, then content.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

@Deprecated("旧的接口数据")
data class SchedulingEntity(
    var isSelect: Boolean = false,
    var content: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchedulingEntity> {
        override fun createFromParcel(parcel: Parcel): SchedulingEntity {
            // Any nonzero int reads back as true. The !! throws if the content slot holds null.
            return SchedulingEntity(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SchedulingEntity?> {
            return arrayOfNulls(size)
        }
    }
}
