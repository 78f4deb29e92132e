package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupListEntity

interface GroupSelectContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** The doctor's groups and how many patients he has in all. */
        fun success(list: MutableList<GroupListEntity>, patientAll: Int)

        /** The patients of the group picked alone (groudId "" and no ids when it was unpicked). */
        fun patientSuccess(groudId: String, idList: MutableList<String>)

        /** The ids of all the doctor's patients. */
        fun patientAllSuccess(idList: MutableList<String>)

        /** Select-all turned on (all the patients) or off (0). */
        fun selectAll(patientNumber: Int)

        /** The groups with the one picked alone marked. */
        fun selectAlone(list: MutableList<GroupListEntity>)
    }
}
