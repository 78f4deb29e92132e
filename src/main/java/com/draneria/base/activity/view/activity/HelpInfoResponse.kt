/*
 * Subscriber for the help-document request. It ignores the typed callbacks and reads the raw JSON
 * itself. When the response code is 200, it passes the document's name and content to the supplied
 * lambda.
 */
package com.draneria.base.activity.view.activity

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import io.reactivex.rxjava3.disposables.Disposable

class HelpInfoResponse(
    private val info: (String, String) -> Unit,
    c: Class<BaseEntity>
) : BaseResponse<BaseEntity>(c) {

    override fun onSuccess(json: String) {
        super.onSuccess(json)
        val jsonObject = JSONObject.parseObject(json)
        if (jsonObject.getIntValue("code") == 200) {
            // A null name or content is replaced with an empty string, so info always receives two
            // non-null strings.
            val name = jsonObject.getJSONObject("data").getString("name") ?: ""
            val content = jsonObject.getJSONObject("data").getString("content") ?: ""
            info(name, content)
        }
    }

    override fun onSuccess(entity: List<BaseEntity>) {}

    override fun onSuccess(entity: BaseEntity) {}

    override fun onFailure(message: String) {}

    override fun onStartNetwork(disposable: Disposable) {}

    override fun onFinishNetwork() {}
}
