/*
 * Subscriber for the system message request. It forwards a single parsed SystemInfoEntity to the
 * caller's lambda and ignores list results, failures and network start and finish events.
 */
package com.draneria.base.activity.view.activity

import com.draneria.base.entity.SystemInfoEntity
import com.draneria.base.http.BaseResponse
import io.reactivex.rxjava3.disposables.Disposable

class SystemInfoResponse(
    private val systemInfoEntity: (SystemInfoEntity) -> Unit,
    c: Class<SystemInfoEntity>
) : BaseResponse<SystemInfoEntity>(c) {

    override fun onSuccess(entity: List<SystemInfoEntity>) {
    }

    override fun onSuccess(entity: SystemInfoEntity) {
        systemInfoEntity(entity)
    }

    override fun onFailure(message: String) {

    }

    override fun onStartNetwork(disposable: Disposable) {
    }

    override fun onFinishNetwork() {

    }


}
