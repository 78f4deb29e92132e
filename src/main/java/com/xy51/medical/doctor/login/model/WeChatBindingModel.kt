/*
 * Fulfils the binding contract's model role with only an empty detachView.
 */
package com.xy51.medical.doctor.login.model

import com.xy51.medical.doctor.login.contract.WeChatBindingContract

class WeChatBindingModel : WeChatBindingContract.Model{
    override fun detachView() {
    }
}
