/*
 * Holds a prescription draft (text fields, a PresDraftInfo list and an optional herbal recipe) and
 * turns it into an Android Parcel and back. writeToParcel and the Parcel constructor must use one
 * fixed field order, with an int flag before each nullable nested object.
 */
package com.xy51.medical.doctor.home.entity.params

import android.os.Parcel
import android.os.Parcelable
import com.xy51.medical.doctor.home.entity.TemplateListEntity

data class PresDraftParamRecipe(

    val chiefComplaint: String?,

    val child: List<TemplateListEntity.PresDraftInfo>?,

    val herbalChild: PresDraftParamChineseRecipe?,

    val diagnosis: String?,

    val diagnosisCode: String?,

    val doctorAdvice: String?,

    val opinion: String?,

    val orderId: String?,

    val prId: String?,

    val symptomaticType: String?,

    val presentMedicalHis: String?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, so changing only one side moves
     * every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // presence flag, then size, then each item without per-item marker
            val size = parcel.readInt()
            // Example: a two-item list arrives as flag 1, size 2, then two item bodies, while an
            // empty list (1, 0) comes back empty, not null.
            val list = ArrayList<TemplateListEntity.PresDraftInfo>(size)
            repeat(size) {
                list.add(TemplateListEntity.PresDraftInfo.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else PresDraftParamChineseRecipe.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Nested values get a 1/0 presence int, but the strings rely on writeString, which also
     * accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chiefComplaint)
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            for (info in child) {
                info.writeToParcel(parcel, flags)
            }
        }
        if (herbalChild == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            herbalChild.writeToParcel(parcel, flags)
        }
        parcel.writeString(diagnosis)
        parcel.writeString(diagnosisCode)
        parcel.writeString(doctorAdvice)
        parcel.writeString(opinion)
        parcel.writeString(orderId)
        parcel.writeString(prId)
        parcel.writeString(symptomaticType)
        parcel.writeString(presentMedicalHis)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin turns this companion into the static CREATOR field that Android needs to unparcel the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<PresDraftParamRecipe> {
        override fun createFromParcel(parcel: Parcel): PresDraftParamRecipe {
            return PresDraftParamRecipe(parcel)
        }

        override fun newArray(size: Int): Array<PresDraftParamRecipe?> {
            return arrayOfNulls(size)
        }
    }
}
