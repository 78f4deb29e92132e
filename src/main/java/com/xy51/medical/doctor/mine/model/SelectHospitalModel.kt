/*
 * Builds a paged hospital query from the caller's arguments and hands the server's reply to the
 * caller's response object; detachView has nothing to release.
 */
package com.xy51.medical.doctor.mine.model

import com.draneria.base.http.BaseResponse
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.SelectHospitalContract
import com.xy51.medical.doctor.mine.entity.HospitalEntity

/**
 * The hospitals of a province and city (codes), or by name, one page at a time.
 */
class SelectHospitalModel : SelectHospitalContract.Model {
    override fun getHospitalList(
        pcode: String?, ccode: String?, acode: String?, name: String?, limit: Int, page: Int,
        baseResponse: BaseResponse<HospitalEntity>
    ) {
        // Every criterion is put as given, nullable ones included, next to limit and page, so the
        // caller picks the filter (area codes or name) by which arguments it fills.
        RetrofitUtils.getInstance().get(Api.hospitalList, baseResponse) {
            put("pcode", pcode)
            put("ccode", ccode)
            put("acode", acode)
            put("name", name)
            put("limit", limit)
            put("page", page)
        }
    }

    override fun detachView() {
    }
}
