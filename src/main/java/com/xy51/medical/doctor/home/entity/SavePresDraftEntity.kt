/*
 * Parcelable prescription draft record: the two strings are written directly, while the nullable
 * Int uses a presence marker.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

data class SavePresDraftEntity(
    val conId: String?,
    val draft:String?,
    val presType:Int?

):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conId)
        parcel.writeString(draft)
        // For a non-null presType, the let writes the marker 1 and then yields the value, so 3
        // writes 1 then 3; null writes only 0.
        parcel.writeInt(presType?.let { parcel.writeInt(1);return@let it}?:0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavePresDraftEntity> {
        override fun createFromParcel(parcel: Parcel): SavePresDraftEntity {
            return SavePresDraftEntity(parcel)
        }

        override fun newArray(size: Int): Array<SavePresDraftEntity?> {
            return arrayOfNulls(size)
        }
    }

}
