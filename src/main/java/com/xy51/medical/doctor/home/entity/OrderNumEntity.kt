/*
 * Parcelable set of five consultation counts, flattened as five ints.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every count is a non-null Int, so no null markers are written.
 */
data class OrderNumEntity(
    val allNum:Int,
    val textNum:Int,
    val videoNum:Int,
    val voiceNum:Int,
    val speedNum:Int//中药开方咨询数

):Parcelable{
    /**
     * Reads the ints by position, so this order must match writeToParcel exactly; because all
     * fields share one type, swapping two lines would silently exchange counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allNum)
        parcel.writeInt(textNum)
        parcel.writeInt(videoNum)
        parcel.writeInt(voiceNum)
        parcel.writeInt(speedNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderNumEntity> {
        override fun createFromParcel(parcel: Parcel): OrderNumEntity {
            return OrderNumEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderNumEntity?> {
            return arrayOfNulls(size)
        }
    }

}
