/*
 * Reads the doctor's profile with info and saves the specialty and introduction with edit, and
 * each reply goes to its own view callback. edit does not reload the profile, so showing the new
 * values is left to the view after editSuccess.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.UserInfoContract
import com.xy51.medical.doctor.mine.entity.DoctorInfoEntity
import com.xy51.medical.doctor.mine.model.UserInfoModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 个人信息: reads the doctor's information (获取信息) and saves the specialty and introduction (编辑信息).
 */
class UserInfoPresenter : BaseMVPPresenter<UserInfoContract.View, UserInfoContract.Model>() {
    /**
     * Shared by the read and the save request, so one clear on detach disposes both.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): UserInfoContract.Model = UserInfoModel()

    fun info() {
        RetrofitUtils.getInstance().get(Api.doctorInfo, object : ViewResponse<DoctorInfoEntity>(DoctorInfoEntity::class.java, view, compositeDisposable) {
            // The parsed DoctorInfoEntity is passed on as received.
            override fun onSuccess(entity: DoctorInfoEntity) = view.success(entity)
        })
    }

    /**
     * Both fields are always sent together, so a caller changing only one passes the current value
     * of the other.
     */
    fun edit(specialty: String, intro: String) {
        RetrofitUtils.getInstance().post(Api.editDoctorInfo, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.editSuccess()
        }) {
            put("specialty", specialty)
            put("intro", intro)
        }
    }

    /**
     * Clears both the read and the save request if they are still tracked.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
