/*
 * Sends the consultation chat screen's network requests and passes the results to its view: chat
 * card info, order status changes, prescriptions, quick-reply phrases, group members and medical
 * record creation. Some requests chain into others: updateSendStatus and getRecipeId both end in
 * getChatRecipe, and addQuick reloads the category list through getCateList. Every request except
 * addRoom puts its subscription into one shared compositeDisposable, which detachView clears.
 * Between attachView and detachView the presenter is registered on the default EventBus, so it can
 * answer quick-phrase requests with a QuickPhraseResponseEvent.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickCateEntity
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickPhraseRequestEvent
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickPhraseResponseEvent
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.GroupMember
import com.xy51.medical.doctor.home.entity.TemplateUpdateEntity
import com.xy51.medical.doctor.home.patient.contract.WaitForContract
import com.xy51.medical.doctor.home.patient.model.WaitForModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.mvp.base.IBaseView
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitForPresenter : BaseMVPPresenter<WaitForContract.View, WaitForContract.Model>() {

    /**
     * Shared by every request except addRoom, either added directly in onSubscribe or handed to
     * BaseResponse; clearing it in detachView disposes them together.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun attachView(view: IBaseView?) {
        super.attachView(view)
        // The presenter must be registered here or onQuickPhraseRequest never receives
        // QuickPhraseRequestEvent.
        EventBus.getDefault().register(this)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Unregistering stops new quick-phrase requests from starting work for a detached view.
        EventBus.getDefault().unregister(this)
        // clear() disposes the subscriptions but keeps the container usable, so a later attachView
        // can add requests to it again.
        compositeDisposable.clear()
    }

    override fun createModel(): WaitForContract.Model {
        return WaitForModel()
    }

    //更新模板
    fun templateUpload(id: String){
        // onSubscribe shows the loading state and onComplete hides it; on error, onFailed reports
        // the failure. The view gets a URL only on code 200 with non-null data, and a null
        // templateUrl becomes "".
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .templateUpload(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<TemplateUpdateEntity>>{
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<TemplateUpdateEntity>) {
                    if (t.code == 200 && t.data != null){
                        view.templateUpdate(t.data?.templateUrl?:"")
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

    //更新处方已传送状态
    fun updateSendStatus(id: String) {
        // The result is read only in onSuccess(json); every typed callback is empty. On code 200
        // the same id is reused as the prescription id for getChatRecipe, so the view receives the
        // prescription again after its send status changes.
        RetrofitUtils.getInstance().post(
            "/hospital/doctor/pres/updateSendStatus",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(json: String) {
                    // The base handling runs before the raw JSON is parsed again here to read the
                    // code.
                    super.onSuccess(json)
                    val result = JSONObject.parseObject(json, BaseEntity::class.java)
                    if (result.code == 200){
                        getChatRecipe(id)
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }
            },
            false
        ) {
            // The trailing lambda fills the request body; presId is the only field sent.
            this["presId"] = id
        }
    }

    //获取聊天卡片信息
    fun getCardInfo(orderId: String) {
        // Only onSuccess(entity) forwards anything; failures and the list overload are ignored, so
        // the view gets no callback when the request fails.
        val observer = object : BaseResponse<ChatCardInfoEntity>(ChatCardInfoEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: ChatCardInfoEntity) {
                view.success(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: MutableList<ChatCardInfoEntity>) {
            }

        }
        // 只保留非空参数
        val params = LinkedHashMap<String, Any>()
        // orderId is a non-null String, so the filter always keeps it: orderId "A1" gives params
        // {orderId=A1}. The loop only matters if nullable entries are added to this map.
        mapOf<String, Any?>("orderId" to orderId).forEach { (key, value) ->
            if (value != null) params[key] = value
        }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/con/order/getApiChatConCardInfo", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    //聊天卡片倒计时
    fun getDownTime(orderId: String){
        // Sends the same endpoint and parameters as getCardInfo, but delivers the result to
        // downTimeSuccess so the view can refresh its countdown apart from the card itself.
        val observer = object : BaseResponse<ChatCardInfoEntity>(ChatCardInfoEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: ChatCardInfoEntity) {
                view.downTimeSuccess(entity)
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: MutableList<ChatCardInfoEntity>) {
            }

        }
        // 只保留非空参数
        val params = LinkedHashMap<String, Any>()
        mapOf<String, Any?>("orderId" to orderId).forEach { (key, value) ->
            if (value != null) params[key] = value
        }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/con/order/getApiChatConCardInfo", params)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    //检查聊天订单状态
    fun checkConOrder(id: String, status: Int = 3, reason: String? = null) {
        // status defaults to 3. On success the view receives the status that was sent, not a value
        // read from the response.
        RetrofitUtils.getInstance().post(
            "/hospital/doctor/con/order/checkConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    view.checkConOrderSuccess(status)
                }

                override fun onFailure(message: String) {

                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }
            },
            false
        ) {
            this["id"] = id
            this["status"] = status
            // reason is put in the body even when it is null.
            this["reason"] = reason

        }
    }

    //根据会诊id查询处方
    fun getRecipeId(orderId: String){
        // The body is read as raw text and parsed by hand. On code 200 the data string is the
        // prescription id, and a null data becomes "" before getChatRecipe is called.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .getRecipeId(orderId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // An OkHttp ResponseBody can be read only once, so string() is called a single
                    // time and the parsed result is kept.
                    val baseEntity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                    if (baseEntity.code == 200){
                        getChatRecipe(baseEntity.data?:"")
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                }

            })
    }

    //获取处方
    private fun getChatRecipe(recipeId: String){
        // Private end of two chains: updateSendStatus sends the prescription id and getRecipeId
        // sends the id it looked up. recipeId goes back to the view unchanged, together with name
        // and diagnosis from data.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .getChatRecipe(recipeId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    val result = JSONObject.parseObject(t.string())
                    // getIntValue gives 0 when code is missing, so a body without a code is
                    // treated as not successful and the view is not called.
                    if (result.getIntValue("code") == 200){
                        view.chatRecipeSuccess(
                            recipeId,
                            result.getJSONObject("data").getString("name") ?: "",
                            result.getJSONObject("data").getString("diagnosis") ?: ""
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                }

            })
    }

    //会诊完成
    fun endOrder(id: String){
        // No boolean argument is passed here, unlike the other posts, so post uses its own default
        // for it.
        RetrofitUtils.getInstance().post(
            "/hospital/doctor/con/order/endConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    val result = JSONObject.parseObject(json, BaseEntity::class.java)
                    // The view is told only on code 200; every other outcome is silent.
                    if (result.code == 200){
                        view.endOrderSuccess()
                    }
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }
            }
        ) {
            this["id"] = id
        }
    }

    fun addRoom(id: String, roomId: String) {
        // BaseResponse is built with only the entity class, so this request is not tied to the
        // view or to compositeDisposable. Every callback is empty, so the result is discarded.
        RetrofitUtils.getInstance().post(
            "/hospital/doctor/con/order/addRoom",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }
            },
            false
        ) {
            this["id"] = id
            this["roomId"] = roomId
        }
    }

    //快捷回复分类
    fun getCateList() {
        // Sends no query parameters. The server's list reaches the view through the list overload
        // of onSuccess; the single-entity overload does nothing.
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/quick/cateList", LinkedHashMap())
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<QuickCateEntity>(QuickCateEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: QuickCateEntity) {}
                override fun onSuccess(entity: MutableList<QuickCateEntity>) {
                    view.cateListSuccess(entity)
                }
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            })
    }

    //添加快捷回复，成功后重新加载分类
    fun addQuick(entity: QuickListEntity) {
        // On success the categories are fetched again so the panel shows the new phrase; a failure
        // leaves the list as it was.
        RetrofitUtils.getInstance().post(
            "/user/doctor/quick/add",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    getCateList()
                }
                override fun onSuccess(entity: MutableList<BaseEntity>) {}
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            }
        ) {
            // This entity is the function parameter; the trailing lambda is outside the anonymous
            // object, so the onSuccess parameter with the same name does not hide it.
            this["cid"] = entity.cid
            this["content"] = entity.content
        }
    }

    //快捷回复面板要某分类的内容：取来按分类交回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickPhraseRequest(event: QuickPhraseRequestEvent) {
        // The list is requested with cid = event.id, and the reply carries the same id so the
        // requester can match it to its category. Entries with null content are dropped: contents
        // ["a", null, "b"] are posted as ["a", "b"]. A failure posts no reply.
        RetrofitUtils.getInstance().get(
            "/user/doctor/quick/list",
            object : BaseResponse<QuickListEntity>(QuickListEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MutableList<QuickListEntity>) {
                    EventBus.getDefault().post(QuickPhraseResponseEvent(event.id, entity.mapNotNull { it.content }))
                }
                override fun onSuccess(entity: QuickListEntity) {}
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            }
        ) {
            this["cid"] = event.id
        }
    }

    //问诊的成员（在线成员）
    fun getGroupMember(orderId: String) {
        // Only the list overload forwards members to the view; the single-entity overload and
        // failures are ignored.
        RetrofitUtils.getInstance().get(
            "/hospital/doctor/con/order/getGroupMember",
            object : BaseResponse<GroupMember>(GroupMember::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: MutableList<GroupMember>) {
                    view.groupMemberSuccess(entity)
                }
                override fun onSuccess(entity: GroupMember) {}
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            }
        ) {
            this["orderId"] = orderId
        }
    }

    //生成电子病历：得到签署页
    fun createCases(orderId: String) {
        // The loading state begins in onSubscribe and ends in onComplete. Success requires code
        // 200 and a non-empty data string, which goes to createCasesSuccess; any other response
        // sends the server message to onFailed.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
            .createCases(orderId)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // The !! is backed by the isNullOrEmpty check just before it in the same
                    // condition.
                    if (t.code == 200 && !t.data.isNullOrEmpty()) view.createCasesSuccess(t.data!!) else view.onFailed(t.message)
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }
}
