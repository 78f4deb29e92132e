/*
 * Drives the prescription screen. It checks and submits new or edited prescriptions, loads an
 * existing prescription by order id or prescription id, fetches three dictionary lists, and
 * matches herbal items against a shop's SKUs. It also polls whether a signature is complete:
 * isSignPre calls isSignFdd first, and any reply to that starts isSign. isSign retries on a
 * two-second timer for up to three attempts, counted in signNum. Disposables go into the shared
 * compositeDisposable, either from the observers written here or through BaseResponse, and
 * detachView clears that container.
 */
package com.xy51.medical.doctor.home.patient.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.RecipeEntity
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity
import com.xy51.medical.doctor.home.entity.TemplateUpdateEntity
import com.xy51.medical.doctor.home.entity.params.ParamRecipe
import com.xy51.medical.doctor.home.model.PrIdByOrderId
import com.xy51.medical.doctor.home.patient.contract.HomePatientRecipeContract
import com.xy51.medical.doctor.home.patient.model.HomePatientRecipeModel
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
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody

class HomePatientRecipePresenter : BaseMVPPresenter<HomePatientRecipeContract.View, HomePatientRecipeContract.Model>(){
    /**
     * Attempt counter for the current isSign polling round. It starts at 1 and is reset to 1 when
     * the round ends, whether by a true reply, a third false reply or a third error. onComplete
     * reads it to tell a finished round from one still retrying.
     */
    var signNum = 1
    /**
     * Shared by every request in this presenter and cleared in detachView. clear() disposes what
     * it holds but keeps the container usable, so requests made after a later re-attach can still
     * be added.
     */
    val compositeDisposable = CompositeDisposable()
    override fun createModel(): HomePatientRecipeContract.Model = HomePatientRecipeModel()

    /**
     * Shows loading on subscribe and hides it on complete. The view is told only when the code is
     * 200 and data is non-null; it gets the id back with templateUrl, or an empty string if the
     * URL is null. Any other reply is silently ignored.
     */
    fun templateUpload(id : String){
        object : Observer<BaseEntity2<TemplateUpdateEntity>>{
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseEntity2<TemplateUpdateEntity>) {
                if(t.code == 200 && t.data != null){
                    view.templateUpdate(id,t.data?.templateUrl ?: "")
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }.apply{
            // The anonymous observer is subscribed to the request as `this` inside apply, so it is
            // built before the request starts.
            HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
                .templateUpload(id)
                .compose(HttpManager.rxUd())
                .subscribe(this)
        }
    }

    /**
     * Loading starts before the request and is deliberately not ended in onNext, because isSign
     * takes over the loading state. Every reply to isSignFdd, whatever its code or data, starts
     * the polling in isSign. Only an error stops it here.
     */
    fun isSignPre(id: String){
        view.beforeNetwork()
        object : Observer<BaseEntity>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseEntity) {
                isSign(id)
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
                view.afterNetwork()
            }

            override fun onComplete() {
            }

        }.apply{
            HttpManager.getInstance()
                .instanceRetrofit(IBaseService::class.java)
                .isSignFdd(id)
                .compose(HttpManager.rxUd())
                .subscribe(this)
        }
    }


    /**
     * Each call waits two seconds, then sends one isSign request. A false reply or an error
     * schedules another call and bumps signNum. beforeNetwork runs again on each call.
     */
    fun isSign(id: String){
        view.beforeNetwork()
        // The timer's Disposable and the inner request's Disposable (from onSubscribe below) both
        // go into compositeDisposable.
        compositeDisposable.add(Observable.timer(2, TimeUnit.SECONDS).subscribe{
            object : Observer<BaseEntity>{
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // The polling ends on a true reply or on the third attempt. For example, false
                    // on attempt 1 makes signNum 2, and false on attempt 2 makes it 3. On attempt
                    // 3 the round stops with view.isSign(false) and signNum is 1 again, so at most
                    // three requests go out about two seconds apart.
                    if(signNum >= 3 || t.data?.toBoolean() == true){
                        signNum = 1
                        view.isSign(t.data?.toBoolean() ?: false)
                    }else{
                        isSign(id)
                        // Bumping the counter after scheduling still comes before the next reply,
                        // because the new request only fires after the two-second timer.
                        signNum++
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors below the third attempt retry like a false reply; onFailed ends the
                    // loading state.
                    if(signNum >= 3){
                        signNum = 1
                        view.onFailed(e.message)
                    }else{
                        isSign(id)
                        signNum++
                    }

                }

                /**
                 * After a retry has bumped signNum this skips afterNetwork, so the loading state
                 * stays up between attempts. It ends only once the round has reset signNum to 1.
                 */
                override fun onComplete() {
                    if(signNum == 1){
                        view.afterNetwork()
                    }
                }

            }.apply {
                // The request is created inside the timer's callback, so it starts only after the
                // delay.
                HttpManager.getInstance()
                    .instanceRetrofit(IBaseService::class.java)
                    .isSign(id)
                    .compose(HttpManager.rxUd())
                    .subscribe(this)
            }
        })

    }

    /**
     * Checks the input before any network call. An empty child list or an empty or null diagnosis
     * shows a toast and returns. A null child list passes, because `isEmpty() == true` is false
     * for null.
     */
    fun addRecipe(recipe: ParamRecipe){
        if(recipe.child?.isEmpty() == true){
            "请填写药品".show()
            return
        }

        if(TextUtils.isEmpty(recipe.diagnosis)){
            "请输入诊断结果".show()
            return
        }

        object : Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The raw body is read once with string() and parsed with fastjson. A non-200 code
                // goes to onFailed with the server message.
                val entity = JSONObject.parseObject(t?.string(), BaseEntity::class.java)
                if(entity.code == 200){
                    // On success the view gets the server's data field, or an empty string if it
                    // is null.
                    view.addSuccess(entity.data ?: "")
                }else{
                    view.onFailed(entity.message)
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {

            }
        }.apply {
            // The prescription is flattened into the form map with dataToMap. The request is sent
            // with interfaceSecurity enabled.
            RetrofitUtils.getInstance().post("/hospital/doctor/pres/add",this,interfaceSecurity = true){
                putAll(recipe.dataToMap())
            }
        }

    }

    /**
     * Uses the same checks as addRecipe, then posts to the update path. On success it reports the
     * prId it was given rather than anything from the reply.
     */
    fun changeRecipe(recipe: ParamRecipe,prId : String){
        if(recipe.child?.isEmpty() == true){
            "请填写药品".show()
            return
        }

        if(TextUtils.isEmpty(recipe.diagnosis)){
            "请输入诊断结果".show()
            return
        }

        object : Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                val entity = JSONObject.parseObject(t?.string(), BaseEntity::class.java)
                if(entity.code == 200){
                    view.addSuccess(prId)
                }else{
                    view.onFailed(entity.message)
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {

            }
        }.apply {
            RetrofitUtils.getInstance().post("/hospital/doctor/pres/update",this,interfaceSecurity = true){
                putAll(recipe.dataToMap())
                // This is set after putAll, so it overrides any prId key that dataToMap produced.
                this["prId"] = prId
            }
        }

    }

    fun getRecipeId(orderId: String){
        object : Observer<ResponseBody>{
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // A TypeToken keeps the generic BaseEntity2<PrIdByOrderId> type, so Gson builds
                // the nested data object.
                val entity = GsonUtils.fromJson<BaseEntity2<PrIdByOrderId>>(t.string(),object :
                    TypeToken<BaseEntity2<PrIdByOrderId>>(){}.type)
                if(entity.code == 200){
                    // Missing fields fall back to an empty prId and medicineType 1. A non-200
                    // reply is ignored without calling the view.
                    view.recipeSuccess(entity.data?.prId ?: "",entity.data?.medicineType ?: 1)
                    // The drug list goes to the view only when it has items, so an empty or null
                    // child list leaves the view's list as it is.
                    if(entity.data?.child?.isNotEmpty() == true){
                        view.recipeDrugListSuccess(entity.data?.child ?: listOf())
                    }
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {

            }

        }.apply {
            HttpManager.getInstance()
                .instanceRetrofit(ApiHome::class.java)
                .getPrIdByOrderId(orderId)
                .compose(HttpManager.rxUd())
                .subscribe(this)
        }
    }

    fun getRecipeInfo(recipeId: String){
        // An empty id returns before any request, so no loading state is shown.
        if(recipeId.isEmpty()){
            return
        }
        object : Observer<BaseEntity2<RecipeEntity>>{
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseEntity2<RecipeEntity>) {
                // A non-200 reply shows the server message as a toast. A 200 reply with null data
                // calls nothing.
                if(t.code == 200){
                    t.data?.apply {
                        view.recipeInfoSuccess(this)
                    }
                }else{
                    t.message?.show()
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }.apply {
            HttpManager.getInstance()
                .instanceRetrofit(ApiHome::class.java)
                .getRecipeInfo(recipeId)
                .compose(HttpManager.rxUd())
                .subscribe(this)
        }
    }

    /**
     * Sends three independent dictionary requests, for "pd", "jf" and "ff", and routes each list
     * to its own view method. Nothing here orders them, so they can finish in any order. An empty
     * list is dropped without calling the view.
     */
    fun getDict(){
        dictionaryData("pd",object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: DictionaryEntity) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                if(entity.isEmpty()) return
                view.frequency(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onStartNetwork(disposable: Disposable) {

            }
        })
        dictionaryData("jf",object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: DictionaryEntity) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                if(entity.isEmpty()) return
                view.jianfa(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onStartNetwork(disposable: Disposable) {

            }
        })

        dictionaryData("ff",object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: DictionaryEntity) {

            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                if(entity.isEmpty()) return
                view.fufa(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

            override fun onStartNetwork(disposable: Disposable) {

            }
        })
    }

    /**
     * The body holds shopId, type and a list of {skuId, num} maps built from oldList in the same
     * order. On a list reply the view gets the original oldList together with the shop's SKUs so
     * it can compare them. The single-object onSuccess does nothing.
     */
    fun selectSkuByShop(oldList: List<HerbalDetailEntity>,shopId : String,type : Int){
        RetrofitUtils.getInstance().post("/shopstore/api/doctor/drugs/selectSkuByShop",
            object : BaseResponse<SelectSkuByShopEntity>(SelectSkuByShopEntity::class.java,view,compositeDisposable){
                override fun onSuccess(entity: SelectSkuByShopEntity) {

                }

                override fun onSuccess(entity: List<SelectSkuByShopEntity>) {
                    view.selectSkuByShop(oldList,entity)
                }

                override fun onFailure(message: String) {

                }

                override fun onFinishNetwork() {

                }

                override fun onStartNetwork(disposable: Disposable) {

                }
            },
            interfaceSecurity = true){
            this["shopId"] = shopId
            this["type"] = type
            this["list"] = oldList.map { old ->
                mapOf(
                    "skuId" to old.skuId,
                    "num" to old.num
                )
            }

        }
    }

    /**
     * Builds the same body as selectSkuByShop and posts it to the App variant of the path. It also
     * reports through view.selectSkuByShop.
     */
    fun selectSkuByShopApp(oldList: List<HerbalDetailEntity>,shopId : String,type : Int){
        RetrofitUtils.getInstance().post("/shopstore/api/doctor/drugs/selectSkuByShopApp",
            object : BaseResponse<SelectSkuByShopEntity>(SelectSkuByShopEntity::class.java,view,compositeDisposable){
                override fun onSuccess(entity: SelectSkuByShopEntity) {

                }

                override fun onSuccess(entity: List<SelectSkuByShopEntity>) {
                    view.selectSkuByShop(oldList,entity)
                }

                override fun onFailure(message: String) {

                }

                override fun onFinishNetwork() {

                }

                override fun onStartNetwork(disposable: Disposable) {

                }
            },
            interfaceSecurity = true){
            this["shopId"] = shopId
            this["type"] = type
            this["list"] = oldList.map { old ->
                mapOf(
                    "skuId" to old.skuId,
                    "num" to old.num
                )
            }

        }
    }


    /**
     * Clearing after the super call disposes pending requests and any waiting isSign timer. This
     * stops polling and callbacks from reaching the detached view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
