package com.xy51.medical.doctor.home.view.activity

import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.entity.CommonDrugEntity

/**
 * Changing the amount and usage of a common drug. Extra "entity" (CommonDrugEntity) is the drug as stored; saved, it
 * is stored again (changeCommonDrug) and the screen ends with RESULT_OK.
 */
class DoseCommonActivity : DoseActivity() {
    override val savePath = Api.changeCommonDrug

    override fun readDrug(): CommonDrugEntity = intent.getParcelableExtra("entity") ?: CommonDrugEntity()

    override fun obtainData() = presenter.getDict()
}
