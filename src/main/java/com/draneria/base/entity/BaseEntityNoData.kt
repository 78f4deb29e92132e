/*
 * Holds an integer code and an optional message, and can be written to and rebuilt from an Android
 * Parcel through the CREATOR companion.
 */
package com.draneria.base.entity

import android.os.Parcel
import android.os.Parcelable

data class BaseEntityNoData (val code: Int, val message: String?) :Parcelable{

    companion object CREATOR : Parcelable.Creator<BaseEntityNoData> {
        override fun createFromParcel(parcel: Parcel): BaseEntityNoData {
            // Reads the int before the string, matching the order in writeToParcel; swapping them
            // would misread the parcel.
            return BaseEntityNoData(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseEntityNoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(this.code)
        out.writeString(this.message)
    }

    override fun describeContents(): Int {
        return 0
    }

}
