/*
 * Groups three lists of drug names and parcels them in a fixed order: noPharmacy, outOfStock, then
 * removed. The private constructor reads them back in that same order.
 */
package com.xy51.medical.doctor.home.entity.params

import android.os.Parcel
import android.os.Parcelable

data class CheckDrugsResponse(
    var noPharmacy: List<String> = emptyList(),
    var outOfStock: List<String> = emptyList(),
    var removed: List<String> = emptyList()
):Parcelable{
    /**
     * Each read builds a new ArrayList, so an unparceled instance holds fresh mutable lists even
     * when the original held emptyList().
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(noPharmacy)
        parcel.writeStringList(outOfStock)
        parcel.writeStringList(removed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckDrugsResponse> {
            override fun createFromParcel(parcel: Parcel): CheckDrugsResponse {
                return CheckDrugsResponse(parcel)
            }

            override fun newArray(size: Int): Array<CheckDrugsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
