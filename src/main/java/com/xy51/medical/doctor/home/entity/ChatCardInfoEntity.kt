/*
 * Holds the patient and appointment details for a chat card and can be passed between Android
 * components as a Parcelable. The two helpers turn the nullable appointment times into display
 * strings, using "" when absent.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatCardInfoEntity(
    val allergyContent: String?, val birthContent: String?, val birthday: String?,
    val conditions: String?, val doctorId: String?, val groupName: String?,
    val historyContent: String?, val images: String?, val patientId: String?,
    val patientName: String?, val remark: String?, val sex: Int?, val subscribeTime: String?,
    val subscribeEndTime: String?,val userId: String?, var endTime: String?,
    val downloadUrl: String? = null
) : Parcelable {

    fun formatSubscribeTime(): String {
        var time = ""
        if (subscribeTime != null) {
            // Drops the first five characters, so a 12-character value yields its last 7. Values
            // shorter than five characters make substring throw.
            time = subscribeTime.substring(5,subscribeTime.length)
        }

        return time
    }

    fun formatEndTime(): String {
        // Reads subscribeEndTime, not the mutable endTime field.
        return subscribeEndTime ?: ""
    }

}
