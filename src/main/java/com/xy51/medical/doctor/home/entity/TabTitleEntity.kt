/*
 * Holds a tab title name and a mutable selection flag, parcelled as a nullable string followed by
 * a 0/1 int.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class TabTitleEntity(var name: String?, var isSelect: Boolean = false) : Parcelable {
    /**
     * Unlike the other entities here, name stays nullable, so a null written by writeToParcel
     * comes back as null instead of failing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabTitleEntity> {
            override fun createFromParcel(parcel: Parcel): TabTitleEntity {
                return TabTitleEntity(parcel)
            }

            override fun newArray(size: Int): Array<TabTitleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
