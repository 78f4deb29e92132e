package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the income detail: a consultation (conId) or a drug order (orderId), its patient, order number, time
 * and the amount paid in fen.
 */
data class OrderEntity(
    val conId: String? = null,
    val orderId: String? = null,
    val code: String? = null,
    val patientName: String? = null,
    val payPrice: Long? = null,
    val createTime: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conId)
        out.writeString(orderId)
        out.writeString(code)
        out.writeString(patientName)
        out.writeValue(payPrice)
        out.writeString(createTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntity> = object : Parcelable.Creator<OrderEntity> {
            override fun createFromParcel(parcel: Parcel) = OrderEntity(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString()
            )

            override fun newArray(size: Int): Array<OrderEntity?> = arrayOfNulls(size)
        }
    }
}
