package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.SettingContract
import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.xy51.medical.doctor.mine.model.SettingModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 检查更新: the same call as the main screen's; a newer version goes to the view, else the doctor is told this is the
 * newest.
 */
class SettingPresenter : BaseMVPPresenter<SettingContract.View, SettingContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SettingContract.Model = SettingModel()

    fun checkVersion() {
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
            .checkVersion("医生端安卓", "prod")
            .compose(HttpManager.rxUd())
            .subscribe(object : ViewResponse<CheckVersionEntity>(CheckVersionEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: CheckVersionEntity) {
                    // Versions compare as the numbers their digits make ("1.0.1" -> 101), as on the main screen.
                    val latest = entity.version?.replace(".", "")?.toIntOrNull()
                    val current = AppUtils.getAppVersionName().replace(".", "").toInt()
                    if (latest != null && latest > current) view.checkVersion(entity) else "当前已是最新版本".show()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
