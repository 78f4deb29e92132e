/*
 * Drives the screen for writing or editing a Chinese-medicine prescription by sending network
 * requests and passing their results to the view. Each request's subscription goes into one
 * CompositeDisposable, and detachView clears it. The signing flow runs as a chain: isSignPre makes
 * the first call, then hands off to isSign, which polls on a timer and reports back through
 * view.isSign or view.onFailed. addRecipe and changeRecipe check the form locally before posting
 * it. getDict and selectSkuByShop load the option lists and drug SKUs that the form shows.
 */
package com.xy51.medical.doctor.home.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.EditRecipeChineseContract
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity
import com.xy51.medical.doctor.home.entity.TemplateUpdateEntity
import com.xy51.medical.doctor.home.entity.params.ParamRecipe
import com.xy51.medical.doctor.home.model.EditRecipeChineseModel
import com.draneria.base.activity.impl.IBaseService
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

class EditRecipeChinesePresenter : BaseMVPPresenter<EditRecipeChineseContract.View, EditRecipeChineseContract.Model>() {
    /**
     * Called by the base presenter to get its model, and returns a new EditRecipeChineseModel on
     * each call.
     */
    override fun createModel(): EditRecipeChineseContract.Model {
        return EditRecipeChineseModel()
    }

    /**
     * Holds the timer, poll and request subscriptions from every method, so that detachView can
     * cancel any that are still pending.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Counts the attempts in the current isSign chain, starting at 1. It is one shared field, so
     * every chain in progress reads and writes the same counter.
     */
    var signNum = 1

    // Polls the sign state after a delay, retrying up to three times until it reports true
    fun isSign(id: String) {
        // This runs again on each retry, because every retry calls isSign again. The view can
        // therefore get several beforeNetwork calls in one chain, but afterNetwork comes only
        // once, from the final completion.
        view.beforeNetwork()
        // Each poll waits two seconds before querying, so a retry chain spans about 2, 4 or 6
        // seconds. The timer subscription is added to compositeDisposable.
        compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribe {
            HttpManager.instance.instanceRetrofit(IBaseService::class.java)
                .isSign(id)
                .compose(HttpManager.rxUd<BaseEntity>())
                .subscribe(object : Observer<BaseEntity> {
                    override fun onSubscribe(d: Disposable) {
                        d.let { compositeDisposable.add(it) }
                    }

                    override fun onNext(t: BaseEntity) {
                        // Traces of the counter: if attempt 1 is not true, the counter goes to 2;
                        // if attempt 2 is not true, it goes to 3. Attempt 3 then fails the signNum
                        // < 3 check, so the counter resets and view.isSign(false) is called. A
                        // response whose data parses as true resets the counter and reports true
                        // at once.
                        if (signNum < 3 && t.data?.toBoolean() != true) {
                            isSign(id)
                            // The increment comes after the call, but isSign only schedules a
                            // timer. The counter is therefore already updated when the next poll's
                            // callbacks run.
                            signNum++
                        } else {
                            signNum = 1
                            view?.isSign(t.data?.toBoolean() ?: false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors on the first two attempts schedule a retry; the third resets the
                        // counter and goes to the view, whose onFailed ends the loading state.
                        if (signNum < 3) {
                            isSign(id)
                            signNum++
                        } else {
                            signNum = 1
                            view?.onFailed(e.message)
                        }
                    }

                    override fun onComplete() {
                        // After a retry is scheduled, the counter is above 1, so a completion in
                        // the middle of a chain does not end the loading state. Only the
                        // completion that follows the reset in the else branch does.
                        if (signNum == 1) {
                            view?.afterNetwork()
                        }
                    }
                })
        })
    }

    fun templateUpload(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java)
            .templateUpload(id)
            .compose(HttpManager.rxUd<BaseEntity2<TemplateUpdateEntity>>())
            .subscribe(object : Observer<BaseEntity2<TemplateUpdateEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // The loading state starts here, on subscription, not before the call as in
                    // isSign.
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<TemplateUpdateEntity>) {
                    // A response with another code, or with no data, reaches no view callback
                    // except afterNetwork. A null templateUrl is passed as an empty string.
                    if (t.code == 200 && t.data != null) {
                        view.templateUpdate(id, t.data?.templateUrl ?: "")
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    fun isSignPre(id: String) {
        view.beforeNetwork()
        HttpManager.instance.instanceRetrofit(IBaseService::class.java)
            .isSignFdd(id)
            .compose(HttpManager.rxUd<BaseEntity>())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                // Any successful response starts the polling, whatever it contains. The loading
                // state begun above is then ended by the isSign chain.
                override fun onNext(t: BaseEntity) {
                    isSign(id)
                }

                // On failure, polling never starts, so the loading state has to be closed here.
                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                    view.afterNetwork()
                }

                // Left empty because afterNetwork is left to the isSign chain.
                override fun onComplete() {
                }
            })
    }

    fun addRecipe(entity: ParamRecipe) {
        // A null child list passes this check; only an empty list is rejected. Either check that
        // fails shows a toast and sends no request.
        if (entity.child?.isEmpty() == true) {
            "请填写药品".show()
            return
        }
        // TextUtils.isEmpty rejects a diagnosis that is null or empty.
        if (TextUtils.isEmpty(entity.diagnosis)) {
            "请输入诊断结果".show()
            return
        }
        RetrofitUtils.instance.post("/hospital/doctor/pres/add", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The body is read once as a string and parsed into a BaseEntity. A code of 200
                // hands data to the view, or an empty string if data is null. Any other code
                // passes the server's message to onFailed. No beforeNetwork or afterNetwork is
                // sent for this request.
                JSONObject.parseObject(t?.string(), BaseEntity::class.java).run {
                    if (code == 200) {
                        view.addSuccess(data ?: "")
                    } else {
                        view.onFailed(message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                view?.onFailed(e.message)
            }

            override fun onComplete() {
            }
        }, erjia = true) {
            // The trailing lambda fills the request's parameter map with every field of the
            // entity.
            it.putAll(entity.dataToMap())
        }
    }

    /**
     * Applies the same checks as addRecipe, but posts to the update endpoint and reports success
     * using the prId passed in, not a value from the response.
     */
    fun changeRecipe(entity: ParamRecipe, prId: String) {
        if (entity.child?.isEmpty() == true) {
            "请填写药品".show()
            return
        }
        if (TextUtils.isEmpty(entity.diagnosis)) {
            "请输入诊断结果".show()
            return
        }
        RetrofitUtils.instance.post("/hospital/doctor/pres/update", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                JSONObject.parseObject(t?.string(), BaseEntity::class.java).run {
                    if (code == 200) {
                        view.addSuccess(prId)
                    } else {
                        view.onFailed(message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                view?.onFailed(e.message)
            }

            override fun onComplete() {
            }
        }, erjia = true) {
            it.putAll(entity.dataToMap())
            // This is written after putAll, so it replaces any prId key that came from the entity
            // map.
            it["prId"] = prId
        }
    }

    /**
     * Sends four separate dictionary requests, so the view's usage, frequency, jianfa and fufa
     * callbacks can arrive in any order, or not at all. Only the list form of onSuccess is used,
     * and an empty list is dropped without calling the view.
     */
    fun getDict() {
        dictionaryData("yf", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()) {
                    return
                }
                view.usage(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: DictionaryEntity) {
            }
        })
        dictionaryData("pd", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()) {
                    return
                }
                view.frequency(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: DictionaryEntity) {
            }
        })
        dictionaryData("jf", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()) {
                    return
                }
                view.jianfa(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: DictionaryEntity) {
            }
        })
        dictionaryData("ff", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<DictionaryEntity>) {
                if (entity.isEmpty()) {
                    return
                }
                view.fufa(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: DictionaryEntity) {
            }
        })
    }

    fun selectSkuByShop(shopId: String, type: Int, list: List<Map<String, Any?>>) {
        // Posts the shop id, the type and the item list as they are, even if the list is empty,
        // and passes every list result to the view. The failure and network hooks are left empty
        // here.
        RetrofitUtils.instance.post("/shopstore/api/doctor/drugs/selectSkuByShop", object : BaseResponse<SelectSkuByShopEntity>(SelectSkuByShopEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<SelectSkuByShopEntity>) {
                view.selectSkuByShop(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: SelectSkuByShopEntity) {
            }
        }, erjia = true) {
            it["shopId"] = shopId
            it["type"] = type
            it["list"] = list
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear disposes every subscription held, including a pending poll timer, and leaves the
        // container open to new subscriptions if the view is attached again.
        compositeDisposable.clear()
    }
}
