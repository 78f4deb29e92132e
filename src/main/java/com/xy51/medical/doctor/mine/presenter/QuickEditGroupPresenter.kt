/*
 * Drives the screen that manages quick-reply categories: it loads the category list, adds,
 * renames, reorders and deletes categories, and reports each outcome to the view. Listing, adding
 * and renaming go through RetrofitUtils with string paths, while reordering and deleting go
 * through the ApiService interface obtained from HttpManager. Every request's Disposable goes into
 * one shared CompositeDisposable, which detachView clears, so requests belong between attach and
 * detach. Only a response code of 200 counts as success, and each success is passed to its own
 * view callback.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.QuickManageContract
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.xy51.medical.doctor.mine.entity.PhrasesSortListEntity
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.model.QuickManageModel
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

class QuickEditGroupPresenter : BaseMVPPresenter<QuickManageContract.View, QuickManageContract.Model>() {
    /**
     * Holds the subscription of every request started here; each onSubscribe or BaseResponse adds
     * to it, and detachView clears them all together.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun createModel(): QuickManageContract.Model {
        return QuickManageModel()
    }

    /**
     * Requests the category list with no parameters; the result reaches the view only through the
     * list overload of onSuccess.
     */
    fun cateList() {
        RetrofitUtils.instance.get("user/doctor/quick/cateList", object :
            BaseResponse<QuickCateEntity>(QuickCateEntity::class.java, view, compositeDisposable) {
            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: QuickCateEntity) {
            }

            override fun onFinishNetwork() {
            }

            override fun onFailure(message: String) {
            }

            // The only hook here that reaches the view; the single-entity onSuccess and the start,
            // finish and failure hooks do nothing.
            override fun onSuccess(entity: MutableList<QuickCateEntity>) {
                view.listSuccess(entity)
            }
        }, false, true) { }
    }

    fun addCate(name: String) {
        // The length is checked in UTF-16 units before any request, so a 12-character name is
        // sent, while a 13-character name only shows the toast and returns.
        if (name.length > 12) {
            "分类名称不能超过12个字".show()
            return
        }
        RetrofitUtils.instance.post("user/doctor/quick/addCate", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // The body is read once as text and parsed by fastjson into a BaseEntity, which
                // gives the code and message checked below.
                val entity = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                // Only code 200 shows the server message and calls addSuccess; onError is what
                // turns a failed request into onFailed.
                if (entity.code == 200) {
                    entity.message?.show()
                    view.addSuccess()
                }
            }

            override fun onError(e: Throwable) {
                view.onFailed("添加失败")
            }

            override fun onComplete() {

            }
        }, false, true) {
            // The trailing block sends the name under the key "name", after the length check above
            // has passed.
            put("name", name)
        }
    }

    fun editCate(idAndNameEntity: IdAndNameEntity) {
        RetrofitUtils.instance.post("user/doctor/quick/editCate", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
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
            // Sends every entry that dataToMap yields for the entity, so what the server receives
            // depends on that conversion.
            putAll(idAndNameEntity.dataToMap())
        }
    }

    /**
     * The ids are wrapped in PhrasesSortListEntity in the order the caller gives, so that list
     * order is exactly what the server gets.
     */
    fun editSort(ids: MutableList<String>) {
        HttpManager.instance.instanceRetrofit(ApiService::class.java).updateCateSort(PhrasesSortListEntity(ids))
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntityBool> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntityBool) {
                    // Needs both code 200 and data equal to true; a false or null data fails this
                    // check, just as another code does.
                    if (t.code == 200 && t.data == true) {
                        view.sortSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    view.onFailed("排序失败")
                }

                override fun onComplete() {

                }
            })

    }

    fun deleteCate(id: String) {
        HttpManager.instance.instanceRetrofit(ApiService::class.java).deleteCate(id).compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // Unlike add, edit and sort, a non-200 code here still reaches the view,
                    // through onFailed with the server's own message.
                    if (t.code == 200) {
                        t.message?.show()
                        view.deleteSuccess()
                    } else {
                        view.onFailed(t.message)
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
     * Runs the base detach first, then clears rather than disposes the container, so pending
     * requests stop reaching the view while new subscriptions can still be added later.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
