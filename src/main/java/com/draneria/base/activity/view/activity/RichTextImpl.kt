/*
 * Entry points that build the IBaseService client through HttpManager, apply its shared rxUd
 * transformer and subscribe. addCount fires and forgets. systemInfo and helpInfo wrap the caller's
 * lambda in a response subscriber that hands the data back.
 */
package com.draneria.base.activity.view.activity

import com.draneria.base.activity.impl.IBaseService
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.SystemInfoEntity
import com.draneria.network.HttpManager

object RichTextImpl {
    fun addCount(id: String) {
        // Both the result and any error go to empty handlers, so the caller gets no signal either
        // way.
        HttpManager.instance.instanceRetrofit(IBaseService::class.java)
            .addCount(id).compose(HttpManager.rxUd()).subscribe({
            }, {
            })
    }

    fun systemInfo(type: Int, systemInfoEntity: (SystemInfoEntity) -> Unit) {
        HttpManager.instance.instanceRetrofit(IBaseService::class.java)
            .systemInfo(type).compose(HttpManager.rxUd())
            .subscribe(
                SystemInfoResponse(
                    systemInfoEntity,
                    SystemInfoEntity::class.java
                )
            )
    }

    fun helpInfo(id: String, info: (String, String) -> Unit) {
        HttpManager.instance.instanceRetrofit(IBaseService::class.java)
            .helpInfo(id).compose(HttpManager.rxUd())
            .subscribe(HelpInfoResponse(info, BaseEntity::class.java))
    }
}
