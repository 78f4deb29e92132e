/*
 * An empty contract: its model and view add nothing to the base interfaces.
 */
package com.xy51.medical.doctor.login.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface WeChatBindingContract {
    interface Model : IBaseModel

    interface View : IBaseView
}
