/*
 * Submits the doctor's personal-information form in one POST. It sends every field dataToMap takes
 * from the AuthEditEntity, followed by birthday and education. Success calls submitSuccess on the
 * view.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.UserInfoEditorContract
import com.xy51.medical.doctor.mine.model.AuthEditEntity
import com.xy51.medical.doctor.mine.model.UserInfoEditorModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 填写个人信息: sends the form for review (addDoctorInfo): the fields of [AuthEditEntity] with the birth date and the
 * education picked.
 */
class UserInfoEditorPresenter : BaseMVPPresenter<UserInfoEditorContract.View, UserInfoEditorContract.Model>() {
    /**
     * Holds the submit request's subscription so detachView can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): UserInfoEditorContract.Model = UserInfoEditorModel()

    fun submit(entity: AuthEditEntity, birthday: String, education: String) {
        // Inside onSuccess, entity is the reply and shadows the form parameter; the builder lambda
        // below still reads the form.
        RetrofitUtils.getInstance().post(Api.addDoctorInfo, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.submitSuccess()
        }) {
            // Order matters: birthday and education are put after putAll, so if the entity's map
            // holds keys with those names, the explicit arguments replace them.
            putAll(dataToMap(entity))
            put("birthday", birthday)
            put("education", education)
        }
    }

    /**
     * Clears the submit request after the base detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
