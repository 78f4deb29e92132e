/*
 * Presenter of the WeChat binding contract with no calls of its own; it only supplies
 * WeChatBindingModel as its model.
 */
package com.xy51.medical.doctor.login.presenter

import com.xy51.medical.doctor.login.contract.WeChatBindingContract
import com.xy51.medical.doctor.login.model.WeChatBindingModel
import com.draneria.mvp.BaseMVPPresenter

class WeChatBindingPresenter : BaseMVPPresenter<WeChatBindingContract.View, WeChatBindingContract.Model>() {
    override fun createModel(): WeChatBindingContract.Model = WeChatBindingModel()
}
