package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One order in detail: the patient, the consultation type (1-5 consultations, 6 drug order), the amounts in fen, the
 * order number and times, the pay mode; for a drug order the prescription (presType 0 western, 1 herbal), its drugs
 * and, for herbs, how they are prepared and taken.
 */
@Parcelize
data class OrderIdEntity(
    val patientName: String? = null,
    val patientSex: String? = null,
    val patientBirthday: String? = null,
    val patientPhone: String? = null,
    val consultType: Int? = null,
    val deptName: String? = null,
    val price: Long? = null,
    val reducePrice: Long? = null,
    val payPrice: Long? = null,
    val code: String? = null,
    val createTime: String? = null,
    val paytime: String? = null,
    val payMode: Int? = null,
    val presType: Int? = null,
    val proList: List<ProList>? = null,
    val frying: Int? = null,
    val dosageForm: Int? = null,
    val dosage: Int? = null,
    val frequency: String? = null,
    val dosageValue: String? = null,
    val decoctingMethod: String? = null
) : Parcelable {

    /** One drug of the prescription: name with spec, quantity and unit, and (western) how it is taken. */
    @Parcelize
    data class ProList(
        val skuName: String? = null,
        val total: Int? = null,
        val totalUnit: String? = null,
        val usaged: String? = null,
        val frequency: String? = null
    ) : Parcelable
}
