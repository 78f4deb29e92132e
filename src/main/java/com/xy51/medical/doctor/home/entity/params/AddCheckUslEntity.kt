/*
 * Holds an error string and an optional type, parcelled with a 0/1 presence marker before the
 * type. errorDataList strips every bracket and splits on commas, so "[a, b]" yields "a" and " b",
 * keeping the space.
 */
package com.xy51.medical.doctor.home.entity.params

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddCheckUslEntity(
    val errorData: String? = null,
    val type: Int? = null,
) : Parcelable {
    /**
     * The marker is read first, and 0 yields null without consuming another int, so this order
     * must mirror writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorData)
        // A leading 0/1 marks whether the nullable type follows
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取到集合
     */
    val errorDataList: List<String>? get() = errorData?.replace("[", "")?.replace("]", "")?.split(",")

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddCheckUslEntity> {
            override fun createFromParcel(parcel: Parcel): AddCheckUslEntity {
                return AddCheckUslEntity(parcel)
            }

            override fun newArray(size: Int): Array<AddCheckUslEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
