/*
 * Drives the screen that edits the quick entries of one category: it loads the entries for a
 * category id, deletes, reorders and edits them, and reports results to the view. Loading and
 * editing use RetrofitUtils with string paths, while deleting and reordering use the ApiService
 * interface from HttpManager. All subscriptions collect in one CompositeDisposable, which
 * detachView clears, and only response code 200 is treated as success.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.QuickListContract
import com.xy51.medical.doctor.mine.entity.PhrasesSortListEntity
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.model.QuickListModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntityBool
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class QuickListEditPresenter : BaseMVPPresenter<QuickListContract.View, QuickListContract.Model>() {
    /**
     * Shared by all four requests, which add to it on subscribe; detachView clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): QuickListContract.Model {
        return QuickListModel()
    }

    /**
     * Loads the entries for category cid, which is sent under the key "cid".
     */
    fun quickList(cid: String) {
        RetrofitUtils.instance.get(
            "user/doctor/quick/list",
            object : BaseResponse<QuickListEntity>(QuickListEntity::class.java, view, compositeDisposable) {
                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: QuickListEntity) {
                }

                override fun onFinishNetwork() {
                }

                override fun onFailure(message: String) {
                }

                // The only hook here that reaches the view, passing the whole list to listSuccess;
                // the other overrides do nothing.
                override fun onSuccess(entity: MutableList<QuickListEntity>) {
                    view.listSuccess(entity)
                }

            },
            false,
            true
        ) {
            put("cid", cid)
        }
    }

    fun deleteQuick(id: String) {
        HttpManager.instance.instanceRetrofit(ApiService::class.java).deleteQuick(id).compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // Code 200 shows the server message and calls deleteSuccess; unlike deleteCate
                    // in the category presenter, another code calls nothing here.
                    if (t.code == 200) {
                        t.message?.show()
                        view.deleteSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed("删除失败")
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The ids go to the server in the given order; handleSortSuccess is called only for code 200
     * with data equal to true, so a null or false data counts as no success.
     */
    fun sortPhrase(ids: MutableList<String>) {
        HttpManager.instance.instanceRetrofit(ApiService::class.java).updatePhrasesSort(PhrasesSortListEntity(ids))
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntityBool> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntityBool) {
                    if (t.code == 200 && t.data == true) {
                        view.handleSortSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed("排序失败")
                }

                override fun onComplete() {

                }
            })
    }

    fun editQuick(entity: QuickListEntity) {
        RetrofitUtils.instance.post("user/doctor/quick/edit", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // This entity is the parsed response and shadows the parameter; the trailing block
                // below sits outside this observer and still sends the parameter.
                val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                if (entity.code == 200) {
                    entity.message?.show()
                    view.editSuccess()
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed("编辑失败")
            }

            override fun onComplete() {

            }
        }, false, true) {
            // Sends every entry that dataToMap yields for the edited entity.
            putAll(entity.dataToMap())
        }
    }

    /**
     * Base detach first, then clear, so late responses reach no view while the container stays
     * usable.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
