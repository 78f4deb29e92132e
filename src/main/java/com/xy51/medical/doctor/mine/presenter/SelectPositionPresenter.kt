package com.xy51.medical.doctor.mine.presenter

import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.mine.contract.SelectPositionContract
import com.xy51.medical.doctor.mine.model.SelectPositionModel

/**
 * The dictionary screen loads its entries itself (dictionaryData), so this presenter makes no request.
 */
class SelectPositionPresenter : BaseMVPPresenter<SelectPositionContract.View, SelectPositionContract.Model>() {
    override fun createModel(): SelectPositionContract.Model = SelectPositionModel()
}
