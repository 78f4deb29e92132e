package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view receives an unread count and two boolean flags, isImage and isAuth; the
 * model is empty.
 */
interface MineContract {
    interface View : IBaseView {
        fun unRead(count: Int)
        fun isImage(isImage: Boolean)
        fun isAuth(isAuth: Boolean)
    }

    interface Model : IBaseModel {
    }
}
