/*
 * Parcelable mute event holding an id and an int flag; the constructor reads the string and then
 * the int, in the order writeToParcel writes them.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

//语音静音事件消息
data class MuteEntity(
    val id: String,
    val mobileMuteFlag: Int,// 对面 0 麦克风开启，1 静音，推流后看不见
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(mobileMuteFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MuteEntity> {
        override fun createFromParcel(parcel: Parcel): MuteEntity {
            return MuteEntity(parcel)
        }

        override fun newArray(size: Int): Array<MuteEntity?> {
            return arrayOfNulls(size)
        }
    }
}
