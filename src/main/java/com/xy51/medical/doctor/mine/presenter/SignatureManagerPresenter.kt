/*
 * Fetches the doctor's current signature and passes the address of its picture to the view. It
 * reads the raw JSON string rather than a parsed entity, and only a reply with code 200 reaches
 * the view.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.SignatureManagerContract
import com.xy51.medical.doctor.mine.model.SignatureManagerModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The doctor's newest signature: the address of its picture.
 */
class SignatureManagerPresenter : BaseMVPPresenter<SignatureManagerContract.View, SignatureManagerContract.Model>() {
    /**
     * Holds the subscription of the signature request for clearing on detach.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SignatureManagerContract.Model = SignatureManagerModel()

    fun newInfo() {
        RetrofitUtils.getInstance().get(Api.imgAutograph, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            // The String overload lets data.imgUrl be read without an entity type. Example: code
            // 200 with data or imgUrl missing calls success with an empty string, and any other
            // code makes no view call here.
            override fun onSuccess(json: String) {
                val reply = JSONObject.parseObject(json)
                if (reply.getIntValue("code") == 200) view.success(reply.getJSONObject("data")?.getString("imgUrl") ?: "")
            }
        })
    }

    /**
     * Clears the signature request after the base detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
