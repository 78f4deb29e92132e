/*
 * Carries a card payload through a Parcel: two optional strings, then two optional nested
 * entities. Each nested entity is preceded by an int marker. The secondary constructor and
 * writeToParcel must keep the same field order, and CREATOR rebuilds the card on the receiving
 * side.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcel
import android.os.Parcelable

//卡片类型传递对象
data class IMCardEntity(
    var name: String? = null, //字典名
    var diagnosis: String? = null,//病诊断
    val child: TemplateListEntity.Info? = null, //问诊模板
    val herbalChild: HistoryRecipeEntity.HerbalChild? = null,//历史方和处方

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TemplateListEntity.Info.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else HistoryRecipeEntity.HerbalChild.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(diagnosis)
        // Writes 0 alone for null, or 1 followed by the nested object's own fields.
        if (child == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            child.writeToParcel(parcel, flags)
        }
        if (herbalChild == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            herbalChild.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMCardEntity> {
        override fun createFromParcel(parcel: Parcel): IMCardEntity {
            return IMCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<IMCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
