package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.SolicitationContract
import com.xy51.medical.doctor.home.entity.SolicitationEntity
import com.xy51.medical.doctor.home.model.SolicitationModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 意见征集: the list, one solicitation with the doctors who joined, joining.
 */
class SolicitationPresenter : BaseMVPPresenter<SolicitationContract.View, SolicitationContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SolicitationContract.Model = SolicitationModel()

    fun list(page: Int) {
        // Serves the solicitation screens with three calls, all built on the inner Response class;
        // each overrides only the success overload matching its reply. The calls are a page of the
        // list through RequestApi, one item through ApiHome.solicitationDetail, and a POST that
        // joins by id. Response passes the view and compositeDisposable to BaseResponse, and
        // detachView clears that CompositeDisposable.
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.docList, mapOf("page" to page, "limit" to Constant.LIMIT))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<SolicitationEntity>(SolicitationEntity::class.java) {
                // Pages by page and Constant.LIMIT; only a list-shaped reply reaches view.success.
                override fun onSuccess(entity: List<SolicitationEntity>) = view.success(entity)
            })
    }

    fun detail(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).solicitationDetail(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<SolicitationEntity>(SolicitationEntity::class.java) {
                // Only a single-object reply reaches view.detail.
                override fun onSuccess(entity: SolicitationEntity) = view.detail(entity)
            })
    }

    fun join(id: String) {
        // The id goes in the POST body. The reply is parsed as BaseEntity, but joinSuccess
        // receives no data.
        RetrofitUtils.instance.post(Api.addSolicitation, object : Response<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(entity: BaseEntity) = view.joinSuccess()
        }) { put("id", id) }
    }

    /** A reply that reports failures to the view and ignores the shapes a call does not expect. */
    private abstract inner class Response<T : Parcelable>(c: Class<T>) : BaseResponse<T>(c, view, compositeDisposable) {
        /**
         * Being inner, it reads view and compositeDisposable from the enclosing presenter when
         * each instance is created.
         */
        override fun onSuccess(entity: T) {}
        override fun onSuccess(entity: List<T>) {}
        override fun onFailure(message: String) {}
        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() {}
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
