/*
 * Holds seven nullable strings and round-trips them through an Android Parcel. writeToParcel
 * writes them in property order, and the companion CREATOR reads them back in that same order.
 * Adding or moving a property therefore means changing both sides the same way.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * App版本更新信息实体
 */
data class CheckVersionEntity(
        val changeLog: String? = null,
        val env: String? = null,
        val id: String? = null,
        val platform: String? = null,
        val version: String? = null,
        val versionDate: String? = null,
        val downloadUrl: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(changeLog)
        out.writeString(env)
        out.writeString(id)
        out.writeString(platform)
        out.writeString(version)
        out.writeString(versionDate)
        out.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersionEntity> = object : Parcelable.Creator<CheckVersionEntity> {
            override fun createFromParcel(parcel: Parcel): CheckVersionEntity {
                // The first read fills changeLog by position. The named arguments after it still
                // take the parcel in strict sequence, so their order must match writeToParcel
                // exactly.
                return CheckVersionEntity(
                        parcel.readString(),    env =  parcel.readString(),    id =  parcel.readString(),
                        platform =  parcel.readString(),    version =  parcel.readString(),
                        versionDate =  parcel.readString(),    downloadUrl =  parcel.readString())
            }

            override fun newArray(size: Int): Array<CheckVersionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
