/*
 * Hospital record of seven nullable strings that can travel in Android Parcels. writeToParcel
 * writes the fields in declaration order and the private Parcel constructor reads them back in the
 * same order, so the two must change together. CREATOR hooks that constructor into the Parcelable
 * machinery.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class HospitalItem(
    val address: String?,
    val cname: String?,
    val code: String?,
    val id: String?,
    val level: String?,
    val name: String?,
    val pname: String?
):Parcelable {
    /**
     * A field written as null is read back as null, so null values survive the round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(cname)
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(level)
        parcel.writeString(name)
        parcel.writeString(pname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HospitalItem> {
        override fun createFromParcel(parcel: Parcel): HospitalItem {
            return HospitalItem(parcel)
        }

        override fun newArray(size: Int): Array<HospitalItem?> {
            return arrayOfNulls(size)
        }
    }
}
