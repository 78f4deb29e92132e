/*
 * Carries an integer status and a completion flag through an Android Parcel. Both are written as
 * ints and read back in the same order by the companion CREATOR.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 激活状态校验结果实体
 */
data class CheckActiveStatusEntity(
        val activeStatus: Int,
        val isFinished: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(activeStatus)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (isFinished) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckActiveStatusEntity> = object : Parcelable.Creator<CheckActiveStatusEntity> {
            override fun createFromParcel(parcel: Parcel): CheckActiveStatusEntity {
                return CheckActiveStatusEntity(
                        parcel.readInt(),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CheckActiveStatusEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
