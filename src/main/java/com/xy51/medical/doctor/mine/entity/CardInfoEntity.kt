/*
 * Holds six nullable strings and passes them through an Android Parcel. writeToParcel writes the
 * strings in property order, and the companion CREATOR reads them back in that same order to
 * rebuild an instance, so the two sequences must stay aligned. Null values survive the round trip.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 银行卡信息实体
 */
data class CardInfoEntity(
        val bankAddress: String? = null,
        val bankName: String? = null,
        val cardId: String? = null,
        val fullName: String? = null,
        val id: String? = null,
        val idCardNo: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankAddress)
        out.writeString(bankName)
        out.writeString(cardId)
        out.writeString(fullName)
        out.writeString(id)
        out.writeString(idCardNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoEntity> = object : Parcelable.Creator<CardInfoEntity> {
            override fun createFromParcel(parcel: Parcel): CardInfoEntity {
                // Parcel reads are positional: the first read fills bankAddress and each later
                // read fills its named property in turn. Moving a property on either side without
                // the other shifts every later value.
                return CardInfoEntity(
                        parcel.readString(),    bankName =  parcel.readString(),    cardId =  parcel.readString(),
                        fullName =  parcel.readString(),    id =  parcel.readString(),
                        idCardNo =  parcel.readString())
            }

            override fun newArray(size: Int): Array<CardInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
