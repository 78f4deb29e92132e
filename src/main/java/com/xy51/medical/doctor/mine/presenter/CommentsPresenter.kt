/*
 * Pages through the doctor's reviews and posts the doctor's reply to one of them. commentList
 * reads the raw JSON itself instead of a parsed entity, because one reply carries both the review
 * count and the page.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.CommentsContract
import com.xy51.medical.doctor.mine.entity.EvaluationListEntity
import com.xy51.medical.doctor.mine.model.CommentsModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 我的评价: the doctor's reviews page by page with their count, and the doctor's reply to one.
 */
class CommentsPresenter : BaseMVPPresenter<CommentsContract.View, CommentsContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): CommentsContract.Model = CommentsModel()

    /** Page [page] (from 1); the reply holds the page (list) and the count of all reviews (total). */
    fun commentList(page: Int) {
        RetrofitUtils.getInstance().get(Api.evaluation, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            // A code other than 200 ends here without telling the view, so the screen keeps what
            // it already shows. Otherwise the total goes to the view before the list, so the count
            // is set when the page arrives.
            override fun onSuccess(json: String) {
                val reply = JSONObject.parseObject(json)
                if (reply.getIntValue("code") != 200) return
                val data = reply.getJSONObject("data")
                view.success(data.getIntValue("total"))
                view.success(data.getJSONArray("list").toJavaList(EvaluationListEntity::class.java))
            }
        }) {
            // The page size is fixed at Constant.LIMIT; the caller only chooses the page number.
            put("page", page)
            put("limit", Constant.LIMIT)
        }
    }

    /** The doctor's [reply] to review [id]. */
    fun addReply(id: String, reply: String) {
        RetrofitUtils.getInstance().post(Api.addReply, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.addSuccess()
        }) {
            put("id", id)
            put("reply", reply)
        }
    }

    /**
     * Clears the shared set after the base detach, dropping any list or reply request still
     * pending.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
