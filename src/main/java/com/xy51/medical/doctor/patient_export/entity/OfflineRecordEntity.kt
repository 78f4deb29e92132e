/*
 * Parcelable summary of one offline consultation record, passed between Android components.
 * writeToParcel and createFromParcel must stay in the same field order, since a parcel carries no
 * field names.
 */
package com.xy51.medical.doctor.patient_export.entity

import android.os.Parcel
import android.os.Parcelable

data class OfflineRecordEntity(
    val assessmentDesc: String?,
    val code: String?,
    val conId: String?,
    val createTime: String?,
    val deptName: String?,
    val diagnosis: String?,
    val doctorName: String?,
    val id: String,
    val consultType: Int?,
    val status: Int?
) : Parcelable {

    /**
     * Writes the eight strings in constructor order, then consultType and status; adding a field
     * means changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assessmentDesc)
        parcel.writeString(code)
        parcel.writeString(conId)
        parcel.writeString(createTime)
        parcel.writeString(deptName)
        parcel.writeString(diagnosis)
        parcel.writeString(doctorName)
        // id is non-null here and createFromParcel asserts it back with !!.
        parcel.writeString(id)
        // A nullable int becomes a presence flag plus value: 3 writes 1 then 3, null writes a
        // single 0.
        if (consultType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consultType)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineRecordEntity> {
        override fun createFromParcel(parcel: Parcel): OfflineRecordEntity {
            // Nullable ints are stored as a presence flag followed by the value
            return OfflineRecordEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Backs typed Parcelable array creation.
         */
        override fun newArray(size: Int): Array<OfflineRecordEntity?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Keeps the text before the first space, so "D T" gives "D"; with no space the whole string
     * returns, and null gives "".
     */
    fun getCreateTimeFormat():String{ //只取日期部分
        return createTime?.substringBefore(" ") ?: ""
    }
}
