/*
 * Holds one doctor's department, id, name and a nullable list of SchedulingEntityNew for each
 * weekday, and implements Parcelable so the whole week can be written to and rebuilt from a
 * Parcel. writeToParcel writes the three scalar fields and then the day lists in a fixed order:
 * fri, mon, sat, sun, thurs, tues, wed. CREATOR.createFromParcel reads them back in exactly that
 * order, so the two methods must always change together.
 */
package com.xy51.medical.doctor.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty-list defaults only apply when Kotlin code omits those arguments; parcel reads pass
 * null explicitly for an absent day, so callers must handle both null and empty lists.
 */
data class SchedulingWeekEntity(
    val deptName: String,
    val doctorId: Int,
    val doctorName: String,
    val friDate: List<SchedulingEntityNew>? = emptyList(),
    val monDate: List<SchedulingEntityNew>? = emptyList(),
    val satDate: List<SchedulingEntityNew>? = emptyList(),
    val sunDate: List<SchedulingEntityNew>? = emptyList(),
    val thursDate: List<SchedulingEntityNew>? = emptyList(),
    val tuesDate: List<SchedulingEntityNew>? = emptyList(),
    val wedDate: List<SchedulingEntityNew>? = emptyList()
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SchedulingWeekEntity> {
        /**
         * The !! calls throw if a null string arrives, but writeToParcel always writes non-null
         * strings. For example, an empty Monday writes 1 then 0 and reads back as an empty
         * ArrayList, while a null Monday writes only 0.
         */
        override fun createFromParcel(parcel: Parcel): SchedulingWeekEntity {
            // Each list: a presence flag (0 = null), then the element count, then the elements
            return SchedulingWeekEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } },
                if(parcel.readInt()==0) null else parcel.readInt().let { count -> ArrayList<SchedulingEntityNew>(count).apply { for (i in 0 until count) add(SchedulingEntityNew.CREATOR.createFromParcel(parcel)) } })
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable expects.
         */
        override fun newArray(size: Int): Array<SchedulingWeekEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field order here matches the constructor parameters, not calendar order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deptName)
        parcel.writeInt(doctorId)
        parcel.writeString(doctorName)
        // A null list writes only the 0 flag and no count, which is why the reader checks the flag
        // before reading a count.
        if(friDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(friDate.size)
            // Elements are written inline with no per-element length, so SchedulingEntityNew's
            // write and read must consume the same data or every later day is misread.
            for(i in friDate) i.writeToParcel(parcel, flags)
        }
        if(monDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(monDate.size)
            for(i in monDate) i.writeToParcel(parcel, flags)
        }
        if(satDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(satDate.size)
            for(i in satDate) i.writeToParcel(parcel, flags)
        }
        if(sunDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sunDate.size)
            for(i in sunDate) i.writeToParcel(parcel, flags)
        }
        if(thursDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(thursDate.size)
            for(i in thursDate) i.writeToParcel(parcel, flags)
        }
        if(tuesDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tuesDate.size)
            for(i in tuesDate) i.writeToParcel(parcel, flags)
        }
        if(wedDate==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(wedDate.size)
            for(i in wedDate) i.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
