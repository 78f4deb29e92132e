/*
 * Holds a draft Chinese-herbal prescription (decoction method, dosage, frequency, dosage form,
 * herb list, pharmacy and fees) and flattens it into an Android Parcel so it can travel in Intents
 * or Bundles. writeToParcel writes the fields in a fixed order, with the herb list as a count
 * followed by each herb's own parcel data. The CREATOR companion reads them back in exactly that
 * order, so any change on one side must be mirrored on the other.
 */
package com.xy51.medical.doctor.home.entity.params

import android.os.Parcel
import android.os.Parcelable
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity

/**
 * The order of constructor parameters matters because createFromParcel passes the decoded values
 * positionally.
 */
data class PresDraftParamChineseRecipe(
    // 飲片煎法
    var decoctingMethod: String = "",
    var decoctingMethodId: String = "",
    // 总剂量
    var dosage: String? = null,
    // 总剂量
    var dosageValue: String = "",
    // 总剂量单位
    var dosageValueId: String = "",
    // 用药频率
    var frequency: String = "",
    var frequencyId: String = "",
    /*是否代煎膏方*/
    var creamFormulaFlag: String? = "",
    var dosageFormId: String = "",
    var dosageFormName: String = "",
    var frying: String? = "",
    /*处方上的中草药*/
    var herbalChildList: List<HerbalDetailEntity> = emptyList(),
    var shopId: String = "",
    var shopName: String = "",
    var creamFormulaFee: String? = "",
    var decoctionPiecesFee: String? = "",
    var executeDay: String? = null,
) : Parcelable {


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(decoctingMethod)
        dest.writeString(decoctingMethodId)
        dest.writeString(dosage)
        dest.writeString(dosageValue)
        dest.writeString(dosageValueId)
        dest.writeString(frequency)
        dest.writeString(frequencyId)
        dest.writeString(creamFormulaFlag)
        dest.writeString(dosageFormId)
        dest.writeString(dosageFormName)
        dest.writeString(frying)
        // Writes the herb count before the herbs so the reader knows how many entries follow; two
        // herbs give 2, then two herb blocks.
        dest.writeInt(herbalChildList.size)
        herbalChildList.forEach {
            // Each herb writes itself, and HerbalDetailEntity.CREATOR is what reads these bytes
            // back.
            it.writeToParcel(dest, flags)
        }
        dest.writeString(shopId)
        dest.writeString(shopName)
        dest.writeString(creamFormulaFee)
        dest.writeString(decoctionPiecesFee)
        dest.writeString(executeDay)
    }

    companion object CREATOR : Parcelable.Creator<PresDraftParamChineseRecipe> {
        override fun createFromParcel(parcel: Parcel): PresDraftParamChineseRecipe {
            // Non-null properties are written from non-null values, so these casts hold for
            // parcels from writeToParcel; nullable fields such as dosage, frying and the fees are
            // read without a cast.
            val decoctingMethod = parcel.readString() as String
            val decoctingMethodId = parcel.readString() as String
            val dosage = parcel.readString()
            val dosageValue = parcel.readString() as String
            val dosageValueId = parcel.readString() as String
            val frequency = parcel.readString() as String
            val frequencyId = parcel.readString() as String
            val creamFormulaFlag = parcel.readString()
            val dosageFormId = parcel.readString() as String
            val dosageFormName = parcel.readString() as String
            val frying = parcel.readString()
            // This count drives the loop below, and a count of 0 yields an empty list.
            val size = parcel.readInt()
            val herbalChildList = arrayListOf<HerbalDetailEntity>()
            for (i in 0 until size)
                herbalChildList.add(HerbalDetailEntity.CREATOR.createFromParcel(parcel))
            val shopId = parcel.readString() as String
            val shopName = parcel.readString() as String
            val creamFormulaFee = parcel.readString()
            val decoctionPiecesFee = parcel.readString()
            val executeDay = parcel.readString()
            return PresDraftParamChineseRecipe(
                decoctingMethod,
                decoctingMethodId,
                dosage,
                dosageValue,
                dosageValueId,
                frequency,
                frequencyId,
                creamFormulaFlag,
                dosageFormId,
                dosageFormName,
                frying,
                herbalChildList,
                shopId,
                shopName,
                creamFormulaFee,
                decoctionPiecesFee,
                executeDay,
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<PresDraftParamChineseRecipe?> {
            return arrayOfNulls(size)
        }

    }
}
