package com.xy51.medical.doctor.mine.presenter

import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.mine.contract.AuthDownloadTwoContract
import com.xy51.medical.doctor.mine.model.AuthDownloadTwoModel

/**
 * 认证完成: the screen asks for its SMS code through the login module, so there is nothing to request here.
 */
class AuthDownloadTwoPresenter : BaseMVPPresenter<AuthDownloadTwoContract.View, AuthDownloadTwoContract.Model>() {
    override fun createModel(): AuthDownloadTwoContract.Model = AuthDownloadTwoModel()
}
