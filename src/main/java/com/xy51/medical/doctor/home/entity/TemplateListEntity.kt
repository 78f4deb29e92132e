/*
 * Carries prescription templates and their drug rows. The template itself is parcelled by
 * @Parcelize; its row type Info writes its fifteen fields by hand in declaration order and its
 * Parcel constructor reads them back the same way. PresDraftInfo wraps one Info and adds nothing
 * to the parcel, so a parcelled PresDraftInfo holds exactly the bytes of a parcelled Info and
 * either CREATOR can read it.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方模板 (Api.templateList): a template with its drug rows.
 */
@Parcelize
data class TemplateListEntity(
    val id: String? = null,
    val name: String? = null,
    val diagnosis: String? = null,
    val diagnosisCode: String? = null,
    val info: List<Info>? = null,
    var isSelect: Boolean = false,
) : Parcelable {

    /**
     * One western drug row (name, quantity and usage), or one herb of a herbal template (skuId, total, totalUnit).
     * Passed between screens as a Parcelable; its CREATOR is read by the entities that nest it.
     */
    data class Info(
        var name: String? = null,
        var skuName: String? = null,
        var shopName: String? = null,
        var specs: String? = null,
        var manufacturer: String? = null,
        var spuId: String? = null,
        var skuId: String? = null,
        var total: Int? = null,
        var totalUnit: String? = null,
        var frequency: String? = null,
        var usaged: String? = null,
        var sgDosage: Double? = null,
        var sgDosageUnit: String? = null,
        var days: Int? = null,
        var status: Int? = null,
    ) : Parcelable {
        /**
         * Seven strings from name to skuId, then total, three strings, sgDosage as a Double,
         * sgDosageUnit, days and status; this order must stay equal to writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as Double?, parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(skuName)
            parcel.writeString(shopName)
            parcel.writeString(specs)
            parcel.writeString(manufacturer)
            parcel.writeString(spuId)
            parcel.writeString(skuId)
            // total, sgDosage, days and status use writeValue so a null number stays null after
            // reading.
            parcel.writeValue(total)
            parcel.writeString(totalUnit)
            parcel.writeString(frequency)
            parcel.writeString(usaged)
            parcel.writeValue(sgDosage)
            parcel.writeString(sgDosageUnit)
            parcel.writeValue(days)
            parcel.writeValue(status)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Info> {
            /**
             * Delegates to the Parcel constructor, so reading is defined once.
             */
            override fun createFromParcel(parcel: Parcel): Info = Info(parcel)

            /**
             * Returns an all-null array of the requested size.
             */
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }

    /** A western drug row of a saved prescription draft: the row itself, parcelled as Info. */
    data class PresDraftInfo(val info: Info) : Parcelable {
        /**
         * Writes no wrapper data, only the Info's fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = info.writeToParcel(parcel, flags)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PresDraftInfo> {
            /**
             * Reads through Info's Parcel constructor, the mirror of writeToParcel above.
             */
            override fun createFromParcel(parcel: Parcel): PresDraftInfo = PresDraftInfo(Info(parcel))

            override fun newArray(size: Int): Array<PresDraftInfo?> = arrayOfNulls(size)
        }
    }
}
