/*
 * Holds one herb line and moves it across a Parcel. writeToParcel writes the fifteen fields in
 * constructor order and CREATOR.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field needs the same change in both places.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One herb of a Chinese prescription: quantity, unit and price (fen) of its shop SKU. Written by hand as a Parcelable,
 * because callers read CREATOR and writeToParcel directly (PresDraftParamChineseRecipe).
 */
data class HerbalDetailEntity(
    var doctorMutexSignature: String?,
    val num: Int,
    val pkUnit: String?,
    val pkUnitId: String?,
    val skuId: String,
    val skuName: String,
    val usageId: String?,
    val usaged: String?,
    val price: Long,
    val status: Int? = null,
    val place: String? = null,
    val specialPreparationId: String? = null,
    val specialPreparationName: String? = null,
    val isOverMaxDose: Boolean = false,
    val isEighteen: Boolean = false,
) : Parcelable {

    /** The unit as the confirm dialog names it: the SKU's unit. */
    val uiSdunit: String? get() = pkUnit
    /**
     * Same as uiSdunit, for the unit's id.
     */
    val uiSdunitId: String? get() = pkUnitId

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(doctorMutexSignature)
        dest.writeInt(num)
        dest.writeString(pkUnit)
        dest.writeString(pkUnitId)
        dest.writeString(skuId)
        dest.writeString(skuName)
        dest.writeString(usageId)
        dest.writeString(usaged)
        dest.writeLong(price)
        // writeValue records a type tag with the value, so a null status survives the round trip;
        // writeInt could not carry null.
        dest.writeValue(status)
        dest.writeString(place)
        dest.writeString(specialPreparationId)
        dest.writeString(specialPreparationName)
        // Booleans travel as 1 or 0; readInt() == 1 turns them back.
        dest.writeInt(if (isOverMaxDose) 1 else 0)
        dest.writeInt(if (isEighteen) 1 else 0)
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HerbalDetailEntity> {
        /**
         * skuId and skuName are non-null properties, so a null read from the parcel becomes an
         * empty string instead of failing.
         */
        override fun createFromParcel(parcel: Parcel) = HerbalDetailEntity(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<HerbalDetailEntity?> = arrayOfNulls(size)
    }
}
