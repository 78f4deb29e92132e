/*
 * Pairs an empty Model role with a View role whose success callback delivers a list of
 * GroupPatientEntity items.
 */
package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity

interface SelectPatientContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** One page of a group's patients. */
        fun success(list: List<GroupPatientEntity>)
    }
}
