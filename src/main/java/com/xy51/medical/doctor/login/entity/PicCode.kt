/*
 * Holds an auth token and a scyCode string that can be passed through a Parcel, writing and
 * reading both strings in the same order.
 */
package com.xy51.medical.doctor.login.entity

import android.os.Parcel
import android.os.Parcelable

data class PicCode(val authToken: String, val scyCode: String) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(scyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PicCode> {
        override fun createFromParcel(parcel: Parcel): PicCode {
            // Reads in write order, and a null string makes the non-null assertion throw.
            return PicCode(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PicCode?> {
            return arrayOfNulls(size)
        }
    }
}
