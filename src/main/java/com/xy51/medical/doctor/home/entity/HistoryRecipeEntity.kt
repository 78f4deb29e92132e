/*
 * Carries a past prescription between screens. The outer entity is parcelled by @Parcelize, while
 * its herbal part HerbalChild is parcelled by hand: writeToParcel writes the herb list first and
 * then each field in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order. Each herb inside the list, HerbalChildList, is again parcelled by
 * @Parcelize.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 历史处方 (Api.historyList): a past prescription of the patient (its western rows or its herbal part); the herbal
 * part is shared by the audit, recipe and chat screens.
 */
@Parcelize
data class HistoryRecipeEntity(
    val id: String? = null,
    val diagnosis: String? = null,
    val createTime: String? = null,
    val child: List<TemplateListEntity.Info>? = null,
    val herbalChild: HerbalChild? = null,
) : Parcelable {

    /**
     * The herbal (Chinese medicine) part of a prescription: herbs, preparation and dosage. Its CREATOR is read by the
     * entities that nest it.
     */
    data class HerbalChild(
        var herbalChildList: List<HerbalChildList>? = null,
        var frying: Int? = null,
        var dosageForm: Int? = null,
        var dosageFormName: String? = null,
        var dosage: Int? = null,
        var executeDay: Int? = null,
        var creamFormulaFlag: Int? = null,
        var frequency: String? = null,
        var frequencyId: String? = null,
        var decoctingMethod: String? = null,
        var decoctingMethodId: String? = null,
        var dosageValue: String? = null,
        var dosageValueId: String? = null,
        var shopId: String? = null,
        var shopName: String? = null,
    ) : Parcelable {
        /**
         * Argument order follows the primary constructor: the list, then frying, dosageForm,
         * dosageFormName, dosage, executeDay, creamFormulaFlag, then the eight strings from
         * frequency to shopName; any change to writeToParcel must be mirrored here.
         */
        constructor(parcel: Parcel) : this(
            @Suppress("UNCHECKED_CAST") (parcel.readArrayList(HerbalChildList::class.java.classLoader) as List<HerbalChildList>?),
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeList writes each herb as a Parcelable tagged with its class name, which is why
            // the reading side passes HerbalChildList's class loader; a null list is written as -1
            // and read back as null.
            parcel.writeList(herbalChildList)
            // Nullable Ints go through writeValue so null is kept; writeInt could not carry it.
            // Strings use writeString, which handles null itself.
            parcel.writeValue(frying)
            parcel.writeValue(dosageForm)
            parcel.writeString(dosageFormName)
            parcel.writeValue(dosage)
            parcel.writeValue(executeDay)
            parcel.writeValue(creamFormulaFlag)
            parcel.writeString(frequency)
            parcel.writeString(frequencyId)
            parcel.writeString(decoctingMethod)
            parcel.writeString(decoctingMethodId)
            parcel.writeString(dosageValue)
            parcel.writeString(dosageValueId)
            parcel.writeString(shopId)
            parcel.writeString(shopName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<HerbalChild> {
            /**
             * Delegates to the Parcel constructor, so the read order lives in one place.
             */
            override fun createFromParcel(parcel: Parcel): HerbalChild = HerbalChild(parcel)

            /**
             * Returns an all-null array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<HerbalChild?> = arrayOfNulls(size)
        }

        /**
         * One herb: name, amount with its unit, price, the doctor's signature for a mutually exclusive pair, origin and
         * special preparation.
         */
        @Parcelize
        data class HerbalChildList(
            val name: String? = null,
            val skuId: String? = null,
            val num: Int? = null,
            val pkUnit: String? = null,
            val pkUnitId: String? = null,
            val uiSdunit: String? = null,
            val usageId: String? = null,
            val usaged: String? = null,
            val price: Long? = null,
            val doctorMutexSignature: String? = null,
            val place: String? = null,
            val specialPreparationName: String? = null,
        ) : Parcelable
    }
}
