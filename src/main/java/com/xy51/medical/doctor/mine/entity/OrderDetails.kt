/*
 * Page of OrderEntity items plus a total count, made Parcelable. The parcel layout is the list
 * size, then each entity's own parcel record, then total. The private constructor reads exactly
 * that sequence back.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderDetails(
    val list: List<OrderEntity>,
    val total: Int
):Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<OrderEntity>().apply {
           val len=parcel.readInt()
            repeat(len){
                // Relies on OrderEntity.CREATOR consuming exactly what OrderEntity.writeToParcel
                // wrote; any mismatch shifts every later read, including total.
                add(OrderEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
