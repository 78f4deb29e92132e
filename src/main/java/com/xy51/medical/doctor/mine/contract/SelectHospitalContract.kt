package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.HospitalEntity
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract for picking a hospital: the model queries the hospital list, and the view gets the
 * result as IdAndNameEntity items.
 */
interface SelectHospitalContract {
    interface View : IBaseView {
        fun success(list: List<IdAndNameEntity>)
    }

    interface Model : IBaseModel {
        /**
         * Every filter defaults to null and paging to limit 20 and page 1. A call that passes only
         * baseResponse therefore asks for page 1 of 20 with all four filters null. Results arrive
         * through baseResponse, not through a return value.
         */
        fun getHospitalList( pcode: String?= null,  ccode: String?= null, acode: String?= null, name: String?= null,
                                     limit: Int=20,page:Int=1,baseResponse : BaseResponse<HospitalEntity>)
    }
}
