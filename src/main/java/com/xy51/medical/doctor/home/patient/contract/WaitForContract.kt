package com.xy51.medical.doctor.home.patient.contract

import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickCateEntity
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.GroupMember
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface WaitForContract {

    interface View : IBaseView {

        /** The order's card (patient, complaint, times). */
        fun success(entity: ChatCardInfoEntity)

        /** The same card, read for its endTime to run the countdown. */
        fun downTimeSuccess(entity: ChatCardInfoEntity)

        /** The status sent to checkConOrder was accepted. */
        fun checkConOrderSuccess(status: Int)

        fun getConOrderStatusSuccess(status: Int)

        fun chatRecipeSuccess(recipeId: String, name: String, diagnosis: String)

        fun endOrderSuccess()

        fun templateUpdate(url: String)

        /** The quick-phrase categories, for the chat input's phrase panel. */
        fun cateListSuccess(list: MutableList<QuickCateEntity>)

        /** The members of the consultation, for the online member panel. */
        fun groupMemberSuccess(list: MutableList<GroupMember>)

        /** The page where the doctor signs the order's electronic medical record. */
        fun createCasesSuccess(url: String)
    }

    interface Model : IBaseModel {
    }
}
