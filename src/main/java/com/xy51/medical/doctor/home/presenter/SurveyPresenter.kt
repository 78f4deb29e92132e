/*
 * Builds the survey screen in a chain of requests, each started from the callback of the one
 * before: the questions, then whether the doctor has answered, then either his answers or the
 * survey's active status. Answers are marked straight onto the parsed QuestionDetailEntity before
 * it reaches the view. addQuestion submits a filled-in entity on its own. Every subscription goes
 * into one CompositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.google.gson.Gson
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.SurveyContract
import com.xy51.medical.doctor.home.entity.QuestionDetailEntity
import com.xy51.medical.doctor.home.model.SurveyModel
import com.xy51.medical.doctor.mine.api.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * 随访调研: the survey, whether the doctor answered it (then his answers) or whether it is closed, and the answers.
 */
class SurveyPresenter : BaseMVPPresenter<SurveyContract.View, SurveyContract.Model>() {
    /**
     * Collects every subscription made here so that detachView can end them all. clear(), unlike
     * dispose(), leaves it able to take new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SurveyContract.Model = SurveyModel()

    /** The survey [id]; answered, it comes with the doctor's options marked, else with the check that it is open. */
    fun detail(id: String) {
        // The questions are parsed first, because both later branches need the entity to mark or
        // show.
        data(get(Api.questionListForId, id)) { survey ->
            val entity = Gson().fromJson(survey, QuestionDetailEntity::class.java)
            // toBoolean() is true only for the text "true" (case ignored). Any other reply is
            // taken as not answered and goes to checkActive.
            data(get(Api.isAddQuestion, id)) { finished ->
                if (finished.toBoolean()) myOptions(id, entity) else checkActive(id, entity)
            }
        }
    }

    /** Marks the options the doctor chose ([{questionId, optionIds}]). */
    private fun myOptions(id: String, entity: QuestionDetailEntity) {
        // The reply is an array of {questionId, optionIds}. For
        // [{"questionId":"q1","optionIds":["a","c"]}] the map is q1 → [a, c]. If a questionId
        // repeats, associate keeps the last entry.
        data(get(Api.questionOption, id)) { answers ->
            val chosen = JSONObject.parseArray(answers).map { it as JSONObject }
                .associate { it.getString("questionId") to it.getJSONArray("optionIds").map { o -> o.toString() } }
            // Every option's isSelect is overwritten. Options of questions missing from the map,
            // and options not listed, end up false.
            entity.questions?.forEach { q -> q.options?.forEach { it.isSelect = chosen[q.id]?.contains(it.id) == true } }
            // true tells the view the survey was already answered.
            view.detail(entity, true)
        }
    }

    /** As the messages screen does: an unanswered survey opens only while activeStatus is 0. */
    private fun checkActive(id: String, entity: QuestionDetailEntity) {
        // The survey is shown first, so the view already holds it when closed() follows.
        data(HttpManager.getInstance().instanceRetrofit(ApiService::class.java).checkActiveStatus(id)) { status ->
            view.detail(entity, false)
            // getIntValue gives 0 when activeStatus is absent, so a reply without it counts as
            // open.
            if (JSONObject.parseObject(status).getIntValue("activeStatus") != 0) view.closed()
        }
    }

    /**
     * Progress starts in onSubscribe. A reply with a code other than 200 goes to onFailed with its
     * message. afterNetwork runs only from onComplete, which RxJava does not call after onError.
     */
    fun addQuestion(entity: QuestionDetailEntity) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).addQuestion(entity)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    if (t.code == 200) view.addSuccess() else view.onFailed(t.message)
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    /**
     * A GET to the given path whose only query parameter is id.
     */
    private fun get(url: String, id: String) =
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java).get(url, mapOf("id" to id))

    /** Runs [onData] with the reply's data as text when its code is 200; failures go to the view. */
    private fun data(request: Observable<ResponseBody>, onData: (String) -> Unit) {
        // Only the raw-JSON onSuccess is used. If the code is not 200, onData never runs and the
        // chain stops at this step. A missing data field reaches onData as an empty string.
        request.compose(HttpManager.rxUd()).subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(json: String) {
                val reply = JSONObject.parseObject(json)
                if (reply.getIntValue("code") == 200) onData(reply.getString("data") ?: "")
            }

            override fun onSuccess(entity: BaseEntity) {}
            override fun onSuccess(entity: List<BaseEntity>) {}
            override fun onFailure(message: String) {}
            override fun onStartNetwork(disposable: Disposable) {}
            override fun onFinishNetwork() {}
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after the base detach, and ends any request still in flight.
        compositeDisposable.clear()
    }
}
